/*
 * Holds one gallery item that Gson reads: an image URL and video content, which may be null.
 */
package ua.raldara.shopapp.data.network.models.products

import com.google.gson.annotations.SerializedName

data class MediaGalleryResponseModel(
    @SerializedName("url") val url : String,
    @SerializedName("video_content") val video: VideoContent?
)
