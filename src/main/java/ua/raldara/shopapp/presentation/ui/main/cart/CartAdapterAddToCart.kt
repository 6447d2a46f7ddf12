/*
 * Wraps CartFragment.addToCart as a product callback, so the fragment's method can be passed
 * wherever a function value is expected.
 */
package ua.raldara.shopapp.presentation.ui.main.cart

import ua.raldara.shopapp.presentation.model.items.NewProductModel

private class CartAdapterAddToCart(
    private val fragment: CartFragment
) : (NewProductModel) -> Unit {
    override fun invoke(model: NewProductModel) {
        fragment.addToCart(model)
    }
}
