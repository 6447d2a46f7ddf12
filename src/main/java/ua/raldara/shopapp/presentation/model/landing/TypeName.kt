/*
 * Constant names must equal the network typename strings, parsed with valueOf.
 */
package ua.raldara.shopapp.presentation.model.landing

enum class TypeName {
    LandingProductSliderBlock,
    LandingProductGalleryBlock
}
