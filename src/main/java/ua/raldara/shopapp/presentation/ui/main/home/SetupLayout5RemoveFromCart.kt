/*
 * Product callback that forwards the product to HomeFragment.removeFromCard, keeping a reference
 * to the fragment while held.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.shopapp.presentation.model.items.NewProductModel

private class SetupLayout5RemoveFromCart(
    private val fragment: HomeFragment
) : (NewProductModel) -> Unit {
    override fun invoke(product: NewProductModel) {
        fragment.removeFromCard(product)
    }
}
