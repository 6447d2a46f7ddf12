/*
 * Names an icon either by drawable resource id or by URL.
 */
package ua.raldara.shopapp.core.extensions

sealed class IconResource {
    data class Resource(val drawableResId: Int) : IconResource()
    data class Downloadable(val url: String) : IconResource()
}
