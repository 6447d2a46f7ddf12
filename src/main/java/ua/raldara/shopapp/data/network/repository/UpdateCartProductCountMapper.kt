/*
 * Handles a cart count update response by storing any cart id it carries in CartRepository, then
 * returns the cart item id the mapper was built with.
 */
package ua.raldara.shopapp.data.network.repository

import ua.raldara.shopapp.data.network.models.cart.UpdateCartResponseModel

internal class UpdateCartProductCountMapper(private val cartItemId: Int, private val repository: CartRepository) :
    (UpdateCartResponseModel) -> Int {

    override fun invoke(it: UpdateCartResponseModel): Int {
        // If the response has no cart or no id, updateCartId is not called.
        it.data.cart?.id?.let {
            repository.updateCartId(it)
        }
        return cartItemId
    }
}
