/*
 * Exposes CartFragment.deleteFromCard as a product callback, handing each received NewProductModel
 * straight to the fragment without changing it.
 */
package ua.raldara.shopapp.presentation.ui.main.cart

import ua.raldara.shopapp.presentation.model.items.NewProductModel

private class CartAdapterDeleteFromCard(
    private val fragment: CartFragment
) : (NewProductModel) -> Unit {
    override fun invoke(model: NewProductModel) {
        fragment.deleteFromCard(model)
    }
}
