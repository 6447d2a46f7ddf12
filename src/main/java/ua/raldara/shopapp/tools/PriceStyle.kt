/*
 * Turns a price string into a Spannable carrying its display styling.
 */
package ua.raldara.shopapp.tools

import android.text.Spannable

interface PriceStyle {
    fun format(priceString: String): Spannable
}
