/*
 * Holds a Gson-parsed package entry: label and description text plus an amount read as
 * ValuedPriceResponseModel.
 */
package ua.raldara.shopapp.data.network.models.cart

import com.google.gson.annotations.SerializedName

data class PackageResponseModel(
    @SerializedName("label") val label: String,
    @SerializedName("description") val description: String,
    @SerializedName("amount") val amount: ValuedPriceResponseModel
)
