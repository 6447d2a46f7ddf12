/*
 * Prints quantities as whole numbers, rounded half-even, so 3.5 prints as 4.
 */
package ua.raldara.shopapp.tools

import java.text.DecimalFormat

object IntegerUnitsFormat : UnitsFormat(DecimalFormat("#0"))
