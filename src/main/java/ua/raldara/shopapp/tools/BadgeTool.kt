/*
 * Maps a count to a badge: nothing for null or zero, a dot for one, otherwise the number.
 */
package ua.raldara.shopapp.tools

import ua.raldara.shopapp.core.extensions.BadgeItem

fun getBadge(quantity: Int?): BadgeItem {
    return when {
        quantity == null -> BadgeItem.None
        quantity == 0 -> BadgeItem.None
        quantity == 1 -> BadgeItem.Dot
        else -> BadgeItem.Number(quantity)
    }
}
