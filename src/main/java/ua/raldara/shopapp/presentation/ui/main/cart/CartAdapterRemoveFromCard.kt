/*
 * Wraps CartFragment.removeFromCard as a product callback, forwarding each received
 * NewProductModel to the fragment without changing it.
 */
package ua.raldara.shopapp.presentation.ui.main.cart

import ua.raldara.shopapp.presentation.model.items.NewProductModel

private class CartAdapterRemoveFromCard(
    private val fragment: CartFragment
) : (NewProductModel) -> Unit {
    override fun invoke(model: NewProductModel) {
        fragment.removeFromCard(model)
    }
}
