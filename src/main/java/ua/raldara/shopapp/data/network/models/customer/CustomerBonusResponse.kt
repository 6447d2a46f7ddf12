/*
 * Unwraps the "getCustomerBonuses" key so that its object is parsed into
 * CustomerBonusResponseModel.
 */
package ua.raldara.shopapp.data.network.models.customer

import com.google.gson.annotations.SerializedName

data class CustomerBonusResponse(
    @SerializedName("getCustomerBonuses")
    val response: CustomerBonusResponseModel
)
