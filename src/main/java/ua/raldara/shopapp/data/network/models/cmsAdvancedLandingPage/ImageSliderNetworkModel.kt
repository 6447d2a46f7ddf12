/*
 * Maps one image slider block of a landing page from JSON, carrying its enabled flag, position,
 * optional title and background colour, and a list of images that may be null.
 */
package ua.raldara.shopapp.data.network.models.cmsAdvancedLandingPage

import com.google.gson.annotations.SerializedName

data class ImageSliderNetworkModel(
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("position")
    val position: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("background_color")
    val backgroundColor: String?,
    @SerializedName("images")
    val images: List<ImageNetworkModel>?
)
