/*
 * Describes one image by URL, path, optional title and pixel size; JSON keys must match property
 * names.
 */
package ua.raldara.shopapp.data.network.models.cmsAdvancedLandingPage

data class ImageNetworkModel(
    val url: String,
    val title: String? = null,
    val path: String,
    val height: Int,
    val width: Int,
)
