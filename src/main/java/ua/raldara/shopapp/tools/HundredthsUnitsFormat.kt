/*
 * Prints quantities with up to two decimals and drops trailing zeros, so 2.50 becomes 2.5.
 */
package ua.raldara.shopapp.tools

import java.text.DecimalFormat

object HundredthsUnitsFormat : UnitsFormat(DecimalFormat("#0.##"))
