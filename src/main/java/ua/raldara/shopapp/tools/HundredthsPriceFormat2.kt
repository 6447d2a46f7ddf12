/*
 * Prints the same as the "#0.00" pattern: two decimals and at least one integer digit.
 */
package ua.raldara.shopapp.tools

import java.text.DecimalFormat

object HundredthsPriceFormat2 : PriceFormat(DecimalFormat("0.00"))
