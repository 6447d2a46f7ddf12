/*
 * Implements PriceStyle by adding size and weight spans to an already formatted price string, so
 * the integer part stands out from the rest. The price is split at its first '.' if there is one,
 * otherwise at the first occurrence of the currency text, and only spans are added: the characters
 * themselves are never changed.
 */
package ua.raldara.shopapp.tools

import android.graphics.Typeface
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import androidx.core.text.toSpannable

class MhpPriceStyle(
    private val thousandsSize: Int,
    private val currency: String,
    private val addBold: Boolean = true
) : PriceStyle {

    /**
     * The position of '.' picks the path: for example "120.50 UAH" has a dot at 3 and takes the
     * decimal path, while "120 UAH" has none and takes the integer path.
     */
    override fun format(priceString: String): Spannable {
        val dotPosition = priceString.indexOf('.')
        val currencyPosition = priceString.indexOf(currency)
        val spannableResult = priceString.toSpannable()

        if (dotPosition != -1) {
            formatWithDecimal(spannableResult, priceString, dotPosition, currencyPosition)
        } else {
            formatInteger(spannableResult, currencyPosition)
        }

        return spannableResult
    }

    /**
     * With no currency found, no span is added. For "120 UAH" with currency "UAH", the position is
     * 4, so "120 " is bold and "UAH" gets thousandsSize.
     */
    private fun formatInteger(spannable: Spannable, currencyPosition: Int) {
        if (currencyPosition != -1) {
            if (addBold) {
                spannable.setSpan(StyleSpan(Typeface.BOLD), 0, currencyPosition, 0)
            }
            spannable.setSpan(
                AbsoluteSizeSpan(thousandsSize),
                currencyPosition,
                spannable.length,
                0
            )
        }
    }

    /**
     * currencyPosition is not read here, so the currency text is always styled together with the
     * fraction.
     */
    private fun formatWithDecimal(
        spannable: Spannable,
        priceString: String,
        dotPosition: Int,
        currencyPosition: Int
    ) {
        if (addBold) {
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, dotPosition, 0)
        }
        // For "120.50 UAH" the dot is at 3, so "120" stays bold while ".50 UAH" (3 to 10) gets
        // thousandsSize and a NORMAL style span.
        spannable.setSpan(
            AbsoluteSizeSpan(thousandsSize),
            dotPosition,
            priceString.length,
            0
        )
        spannable.setSpan(
            StyleSpan(Typeface.NORMAL),
            dotPosition,
            priceString.length,
            0
        )
    }
}
