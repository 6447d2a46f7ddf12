/*
 * Plain display holder for one order line: identity, quantity, price and currency.
 */
package ua.raldara.shopapp.presentation.model.history

import java.math.BigDecimal

data class OrderItemModel(
    val id: Int,
    val sku: String,
    val name: String,
    val quantity: Float,
    val price: BigDecimal,
    val currency: String
)
