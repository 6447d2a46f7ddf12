/*
 * The three badge forms; only Number carries a count.
 */
package ua.raldara.shopapp.core.extensions

/**
 * What a bottom navigation badge shows: nothing, a dot, or a number.
 */
sealed class BadgeItem {
    object None : BadgeItem()
    object Dot : BadgeItem()
    class Number(val quantity: Int) : BadgeItem()
}
