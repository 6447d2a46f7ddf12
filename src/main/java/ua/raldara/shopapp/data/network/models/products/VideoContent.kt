package ua.raldara.shopapp.data.network.models.products

import com.google.gson.annotations.SerializedName

/**
 * A gallery entry's video; url is null when the entry has none.
 */
data class VideoContent(
    @SerializedName("video_url")
    val url: String?
)
