/*
 * Describes an image gallery block by its enabled flag, position, optional title and background
 * color, and a list of images that may be null rather than empty.
 */
package ua.raldara.shopapp.data.network.models.cmsAdvancedLandingPage

import com.google.gson.annotations.SerializedName

data class ImageGalleryNetworkModel(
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
