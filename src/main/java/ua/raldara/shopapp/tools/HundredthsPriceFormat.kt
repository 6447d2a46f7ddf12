/*
 * Holds one shared DecimalFormat that always prints two decimals, so 5 becomes 5.00.
 */
package ua.raldara.shopapp.tools

import java.text.DecimalFormat

object HundredthsPriceFormat : PriceFormat(DecimalFormat("#0.00"))
