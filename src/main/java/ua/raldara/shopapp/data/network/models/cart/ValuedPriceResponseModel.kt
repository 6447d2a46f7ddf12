/*
 * Pairs a price's currency and value, both kept as nullable strings rather than numbers.
 */
package ua.raldara.shopapp.data.network.models.cart

import com.google.gson.annotations.SerializedName

data class ValuedPriceResponseModel(
    @SerializedName("currency") val currency: String?,
    @SerializedName("value") val value: String?,
)
