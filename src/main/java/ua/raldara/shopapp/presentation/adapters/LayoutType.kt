/*
 * Names three layout variants as constants, with no data or behaviour attached.
 */
package ua.raldara.shopapp.presentation.adapters

enum class LayoutType {
    VERTICAL,
    HORIZONTAL,
    CART
}
