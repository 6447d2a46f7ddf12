/*
 * Holds one banner's image, redirect target and category, with optional filters and size that stay
 * null when absent.
 */
package ua.raldara.shopapp.presentation.model.banners

data class Banner(
    val image: String,
    val bannerType: Int,
    val type: BannerRedirectType?,
    val redirectValue: String?,
    val categoryName: String?,
    val filters: String? = null,
    val width: Int? = null,
    val height: Int? = null
)
