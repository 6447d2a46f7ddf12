/*
 * Holds a currency and an amount, both kept as strings, as Gson reads them.
 */
package ua.raldara.shopapp.data.network.models.products

import com.google.gson.annotations.SerializedName

data class MoneyResponseModel(
    @SerializedName("currency") val currency : String,
    @SerializedName("value") val value : String
)
