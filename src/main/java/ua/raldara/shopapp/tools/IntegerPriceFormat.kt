/*
 * Prints prices with no fraction digits; DecimalFormat rounds half-even, so 2.5 prints as 2.
 */
package ua.raldara.shopapp.tools

import java.text.DecimalFormat

object IntegerPriceFormat : PriceFormat(DecimalFormat("#0"))
