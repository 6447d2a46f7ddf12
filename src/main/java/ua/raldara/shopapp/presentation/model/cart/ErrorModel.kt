/*
 * Holds one cart item error: its message, error code and saleable quantity.
 */
package ua.raldara.shopapp.presentation.model.cart

import ua.raldara.shopapp.data.network.models.cart.ItemErrorCode

data class ErrorModel(
    val message: String,
    val code: ItemErrorCode,
    val saleableQty: Double
)
