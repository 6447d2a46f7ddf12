/*
 * Product callback with the same effect as the other add-to-cart callbacks: it forwards the
 * product to HomeFragment.addToCart.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.shopapp.presentation.model.items.NewProductModel

private class SetupLayout5AddToCartAlt(
    private val fragment: HomeFragment
) : (NewProductModel) -> Unit {
    override fun invoke(product: NewProductModel) {
        fragment.addToCart(product)
    }
}
