/*
 * Adapts a HomeFragment into a (NewProductModel) -> Unit callback that hands each product it
 * receives to the fragment's addToCart.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.shopapp.presentation.model.items.NewProductModel

private class HomeFragmentAddToCart(private val fragment: HomeFragment) :
    (NewProductModel) -> Unit {
    override fun invoke(product: NewProductModel) {
        fragment.addToCart(product)
    }
}
