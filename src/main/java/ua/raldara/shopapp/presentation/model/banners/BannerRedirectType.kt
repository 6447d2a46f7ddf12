/*
 * Lists the redirect targets a banner can name, matched by uppercase name.
 */
package ua.raldara.shopapp.presentation.model.banners

enum class BannerRedirectType {
    CATEGORY, PRODUCT, DEFAULT
}
