/*
 * Wraps CartFragment.favorite as a product callback, passing each NewProductModel it receives
 * directly to the fragment.
 */
package ua.raldara.shopapp.presentation.ui.main.cart

import ua.raldara.shopapp.presentation.model.items.NewProductModel

private class CartAdapterFavorite(
    private val fragment: CartFragment
) : (NewProductModel) -> Unit {
    override fun invoke(model: NewProductModel) {
        fragment.favorite(model)
    }
}
