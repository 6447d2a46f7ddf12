/*
 * Passes each NewProductModel it receives to CartFragment.openProduct, the same target
 * CartAdapterOpenProduct uses, as a function value.
 */
package ua.raldara.shopapp.presentation.ui.main.cart

import ua.raldara.shopapp.presentation.model.items.NewProductModel

private class CartRecommendedOpenProduct(
    private val fragment: CartFragment
) : (NewProductModel) -> Unit {
    override fun invoke(model: NewProductModel) {
        fragment.openProduct(model)
    }
}
