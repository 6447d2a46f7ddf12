/*
 * A PriceStyle whose format splits the string once, at its first space, and gives each of the two
 * parts its own span.
 */
package ua.raldara.shopapp.tools

import android.graphics.Typeface
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import androidx.core.text.toSpannable

/**
 * For a count such as "1.5 kg": the number is bold when isBold is set, and the units after the
 * first space are shrunk to textSize pixels. Without a space the whole string is the number.
 */
class SmallUnitsStyle(
    private val textSize: Int,
    private val isBold: Boolean = true
) : PriceStyle {

    override fun format(priceString: String): Spannable {
        val spannable = priceString.toSpannable()
        // For "1.5 kg" the split is at 3: characters 0 until 3 become bold, and " kg", space
        // included, gets the small size.
        val unitsPosition = priceString.indexOf(' ').takeIf { it != -1 } ?: priceString.length
        if (isBold) {
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, unitsPosition, 0)
        }
        if (unitsPosition < priceString.length) {
            spannable.setSpan(AbsoluteSizeSpan(textSize), unitsPosition, priceString.length, 0)
        }
        return spannable
    }
}
