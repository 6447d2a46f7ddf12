/*
 * Sealed set of gallery entries: a plain image, a video with a preview image, or a titled video.
 */
package ua.raldara.shopapp.presentation.model.items

sealed class MediaGalleryItem {
    data class Image(val url: String) : MediaGalleryItem()
    data class Video(val url: String, val previewUrl: String) : MediaGalleryItem()
    data class VideoWithTitle(
        val url: String,
        val previewUrl: String,
        val title: String,
    ) : MediaGalleryItem()

}
