/*
 * Gson maps the keys type and data; only data is declared nullable.
 */
package ua.raldara.shopapp.data.network.models.categories

import com.google.gson.annotations.SerializedName

data class TargetData(
    @SerializedName("data")
    val `data`: String?,
    @SerializedName("type")
    val type: String
)
