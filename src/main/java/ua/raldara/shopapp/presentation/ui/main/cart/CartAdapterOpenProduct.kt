/*
 * Exposes CartFragment.openProduct as a product callback, so each product it is invoked with goes
 * straight to the fragment.
 */
package ua.raldara.shopapp.presentation.ui.main.cart

import ua.raldara.shopapp.presentation.model.items.NewProductModel

private class CartAdapterOpenProduct(
    private val fragment: CartFragment
) : (NewProductModel) -> Unit {
    override fun invoke(model: NewProductModel) {
        fragment.openProduct(model)
    }
}
