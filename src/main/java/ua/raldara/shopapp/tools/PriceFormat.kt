/*
 * Price number formatting: a DecimalFormat is set to use '.' for decimals and a space between
 * groups of three digits. The choice between IntegerPriceFormat and HundredthsPriceFormat is made
 * from whether the value has a fractional part.
 */
package ua.raldara.shopapp.tools

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

open class PriceFormat(val defaultPriceFormat: DecimalFormat) {

    /**
     * This changes the DecimalFormat object that was passed in, so any other holder of that object
     * sees the new symbols and grouping too.
     */
    init {
        val symbols = DecimalFormatSymbols().apply {
            decimalSeparator = '.'
            groupingSeparator = ' '
        }
        defaultPriceFormat.decimalFormatSymbols = symbols
        defaultPriceFormat.isGroupingUsed = true
        defaultPriceFormat.groupingSize = 3
    }
}

fun getMixedDecimalFormat(price: Double): PriceFormat {
    // 12.0 % 1.0 is 0.0, which gives IntegerPriceFormat; 12.5 gives HundredthsPriceFormat. A
    // BigDecimal is first converted to Double for this test.
    return if (price % 1.0 == 0.0) IntegerPriceFormat else HundredthsPriceFormat
}

fun getMixedDecimalFormat(price: BigDecimal): PriceFormat {
    return getMixedDecimalFormat(price.toDouble())
}

fun BigDecimal.mixedFormat(): String {
    return getMixedDecimalFormat(this).defaultPriceFormat.format(this)
}

fun Double.mixedFormat(): String {
    return getMixedDecimalFormat(this).defaultPriceFormat.format(this)
}
