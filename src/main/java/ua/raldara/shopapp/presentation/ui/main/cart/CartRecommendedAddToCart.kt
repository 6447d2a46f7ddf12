/*
 * Forwards each product from the recommended list to CartFragment.addToCart, the same method the
 * cart adapter callbacks use.
 */
package ua.raldara.shopapp.presentation.ui.main.cart

import ua.raldara.shopapp.presentation.model.items.NewProductModel

private class CartRecommendedAddToCart(
    private val fragment: CartFragment
) : (NewProductModel) -> Unit {
    override fun invoke(model: NewProductModel) {
        fragment.addToCart(model)
    }
}
