/*
 * Forwards each NewProductModel it receives to CartFragment.removeFromCard, the same method
 * CartAdapterRemoveFromCard calls, as a product callback.
 */
package ua.raldara.shopapp.presentation.ui.main.cart

import ua.raldara.shopapp.presentation.model.items.NewProductModel

private class CartRecommendedRemoveFromCard(
    private val fragment: CartFragment
) : (NewProductModel) -> Unit {
    override fun invoke(model: NewProductModel) {
        fragment.removeFromCard(model)
    }
}
