/*
 * Flags a product as having errors when its saleable quantity is missing or zero, or is below the
 * count in the cart; a list has errors if any entry does.
 */
package ua.raldara.shopapp.tools.app_extensions

import ua.raldara.shopapp.presentation.model.cart.CartProductModel
import ua.raldara.shopapp.presentation.model.items.NewProductModel

fun CartProductModel.hasErrors() = product?.hasErrors() ?: false

fun NewProductModel.hasErrors(): Boolean {
    return !isAvailableQty() || !isAvailableToAdd()
}

fun NewProductModel.isAvailableQty() = (saleableQty ?: 0.0) > 0.0

/**
 * With saleableQty 3.0 and cartCount 4, 3.0 >= 4 is false, so the product has errors.
 */
fun NewProductModel.isAvailableToAdd() = (saleableQty ?: 0.0) >= cartCount

fun List<CartProductModel>.hasErrors() = any { it.hasErrors() }
