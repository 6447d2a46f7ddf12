/*
 * Adds up the amounts of the cart's discounts, skipping those without a value; a null or empty
 * discount list gives zero.
 */
package ua.raldara.shopapp.tools.app_extensions

import java.math.BigDecimal

import ua.raldara.shopapp.presentation.model.cart.CustomerCartModel

fun CustomerCartModel.getDiscountsSum(): BigDecimal {
    return prices.discounts?.mapNotNull {
        it.amount?.value
    }?.fold(BigDecimal.valueOf(0), BigDecimal::add) ?: BigDecimal.ZERO
}
