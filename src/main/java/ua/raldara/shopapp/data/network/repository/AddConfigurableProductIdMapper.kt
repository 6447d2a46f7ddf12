/*
 * Finds the cart line id for a configurable product by matching each returned cart product's SKU
 * against the SKU given at construction.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.shopapp.data.network.models.cart.AddToCartConfigurableResponseModel

internal class AddConfigurableProductIdMapper(private val sku: String) : (AddToCartConfigurableResponseModel) -> Int {
    override fun invoke(response: AddToCartConfigurableResponseModel): Int {
        val cart = response.data.cart
        if (cart == null) {
            return 0
        }

        // Yields 0 when the cart or its product list is null or no SKU matches; if several lines
        // match, the first one's id is returned.
        return cart.products?.firstOrNull { it.product.sku == sku }?.id ?: 0
    }

}
