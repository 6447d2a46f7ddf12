/*
 * Holds one product label decoded by Gson from keys named title, color and position.
 */
package ua.raldara.shopapp.data.network.models.products

import com.google.gson.annotations.SerializedName

data class LabelResponseModel (
    @SerializedName("title") val title: String,
    @SerializedName("color") val color: String,
    @SerializedName("position") val position: Int
)
