/*
 * Holds one shipping option read from JSON by Gson, mapping snake_case keys onto properties; only
 * the method code and title are declared nullable, and amount nests a price model.
 */
package ua.raldara.shopapp.data.network.models.cart

import com.google.gson.annotations.SerializedName

data class ShippingMethodResponseModel(
    @SerializedName("carrier_code") val carrierCode: String,
    @SerializedName("carrier_title") val carrierTitle: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("amount") val amount: ValuedPriceResponseModel,
    @SerializedName("method_code") val methodCode: String?,
    @SerializedName("method_title") val methodTitle: String?,
    @SerializedName("tooltip") val tooltip: String,
)
