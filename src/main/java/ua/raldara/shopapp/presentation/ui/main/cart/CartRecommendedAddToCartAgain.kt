/*
 * Passes each NewProductModel it receives to CartFragment.addToCart, the same target
 * CartRecommendedAddToCart uses, as a function value.
 */
package ua.raldara.shopapp.presentation.ui.main.cart

import ua.raldara.shopapp.presentation.model.items.NewProductModel

private class CartRecommendedAddToCartAgain(
    private val fragment: CartFragment
) : (NewProductModel) -> Unit {
    override fun invoke(model: NewProductModel) {
        fragment.addToCart(model)
    }
}
