/*
 * Forwards each NewProductModel it receives to CartFragment.favorite, the same method
 * CartAdapterFavorite calls, as a product callback.
 */
package ua.raldara.shopapp.presentation.ui.main.cart

import ua.raldara.shopapp.presentation.model.items.NewProductModel

private class CartRecommendedFavorite(
    private val fragment: CartFragment
) : (NewProductModel) -> Unit {
    override fun invoke(model: NewProductModel) {
        fragment.favorite(model)
    }
}
