/*
 * Gson fills one option from the JSON keys label, value and count, unchanged.
 */
package ua.raldara.shopapp.data.network.models.catalog

import com.google.gson.annotations.SerializedName

data class OptionNetworkModel(
    @SerializedName("label")
    val label: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("count")
    val count: Int
)
