/*
 * Formats quantity values as text with fixed separators. getMixedUnitsDecimalFormat picks one of
 * two UnitsFormat instances by whether the value is whole, and mixedUnitsFormat formats the value
 * with the chosen instance's DecimalFormat.
 */
package ua.raldara.shopapp.tools

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

open class UnitsFormat(val defaultUnitsFormat: DecimalFormat) {

    /**
     * The same fixed symbols as PriceFormat: a dot decimal point and space grouping, e.g.
     * "1 234.5", whatever the device locale.
     */
    init {
        val symbols = DecimalFormatSymbols().apply {
            decimalSeparator = '.'
            groupingSeparator = ' '
        }
        // The DecimalFormat passed in is changed in place, so every other holder of that same
        // instance sees these symbols too.
        defaultUnitsFormat.decimalFormatSymbols = symbols
        defaultUnitsFormat.isGroupingUsed = true
        defaultUnitsFormat.groupingSize = 3
    }
}

fun getMixedUnitsDecimalFormat(value: Double): UnitsFormat {
    // Whole amounts show no fraction, e.g. 2.0 as "2"; others up to two decimals, 1.25 as "1.25".
    return if (value % 1.0 == 0.0) IntegerUnitsFormat else HundredthsUnitsFormat
}

fun Double.mixedUnitsFormat(): String {
    return getMixedUnitsDecimalFormat(this).defaultUnitsFormat.format(this)
}
