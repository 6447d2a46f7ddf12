/*
 * Describes one video in a landing-page video section: its id, title and preview, each of which
 * may be absent or null in the JSON.
 */
package ua.raldara.shopapp.data.network.models.cmsAdvancedLandingPage

import com.google.gson.annotations.SerializedName

data class VideoNetworkModel(
    @SerializedName("video_id")
    val videoId: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("preview")
    val preview: String?
)
