/*
 * Wraps a HomeFragment as a (NewProductModel) -> Unit callback whose every call forwards the
 * product to addToCart.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.shopapp.presentation.model.items.NewProductModel

private class HomeFragmentAddToCart2(private val fragment: HomeFragment) :
    (NewProductModel) -> Unit {
    override fun invoke(product: NewProductModel) {
        fragment.addToCart(product)
    }
}
