/*
 * Lists two rating display styles, star or percent.
 */
package ua.raldara.shopapp.presentation.adapters

enum class RatingStyle {
    STAR,
    PERCENT,
}
