/*
 * Holds an image's url, optional title, path, height and width.
 */
package ua.raldara.shopapp.presentation.model.landing

data class ImageModel(
    val url: String,
    val title: String?,
    val path: String,
    val height: Int,
    val width: Int
)
