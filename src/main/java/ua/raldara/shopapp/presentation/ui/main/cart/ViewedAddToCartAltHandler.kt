/*
 * A function object that forwards each product it receives to CartFragment.addToCart.
 */
package ua.raldara.shopapp.presentation.ui.main.cart

import ua.raldara.shopapp.presentation.model.items.NewProductModel

private class ViewedAddToCartAltHandler(private val cartFragment: CartFragment) : (NewProductModel) -> Unit {
    override fun invoke(product: NewProductModel) {
        cartFragment.addToCart(product)
    }
}
