package ua.raldara.shopapp.tools

import java.text.DecimalFormat

/**
 * Bonus and points balances: up to two decimals, trailing zeros dropped, so 1234.5 prints as
 * "1 234.5" and 100.0 as "100".
 */
object BonusFormat : UnitsFormat(DecimalFormat("#0.##"))
