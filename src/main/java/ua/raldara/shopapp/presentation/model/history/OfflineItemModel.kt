/*
 * Holds one converted line item of an offline order, with its monetary values and quantity stored
 * as BigDecimal.
 */
package ua.raldara.shopapp.presentation.model.history

import java.math.BigDecimal

data class OfflineItemModel(
    val id: Int,
    val name: String,
    val moneySum: BigDecimal,
    val saleAmount: BigDecimal,
    val saleAmountBeforeDiscounts: BigDecimal,
    val weightUnit: String,
    val quantity: BigDecimal,
    val image: String
)
