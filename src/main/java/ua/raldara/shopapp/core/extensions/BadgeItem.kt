package ua.raldara.shopapp.core.extensions

/** What a counter badge shows: nothing, a dot, or a number. */
sealed class BadgeItem {
    object None : BadgeItem()
    object Dot : BadgeItem()
    data class Number(val value: Int) : BadgeItem()
}
