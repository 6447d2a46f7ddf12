/*
 * Wraps the getShippingSettlements result; popular has no annotation, so Gson matches it by field
 * name.
 */
package ua.raldara.shopapp.data.network.models.checkout

import com.google.gson.annotations.SerializedName

data class CityResponseModel(
    @SerializedName("getShippingSettlements")
    val getShippingSettlements: GetShippingSettlementsResponseModel,
    var popular: Boolean,
)
