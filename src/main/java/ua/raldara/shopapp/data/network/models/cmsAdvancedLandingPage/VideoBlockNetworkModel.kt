/*
 * Holds one landing-page video section parsed from JSON: whether it is enabled, its position,
 * heading, background colour and the videos it lists.
 */
package ua.raldara.shopapp.data.network.models.cmsAdvancedLandingPage

import com.google.gson.annotations.SerializedName

data class VideoBlockNetworkModel(
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("position")
    val position: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("background_color")
    val backgroundColor: String?,
    @SerializedName("videos")
    val videos: List<VideoNetworkModel>?
)
