/*
 * Adapts a HomeFragment into a (NewProductModel) -> Unit callback that hands each product to the
 * fragment's removeFromCard.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.shopapp.presentation.model.items.NewProductModel

private class HomeFragmentRemoveFromCard(private val fragment: HomeFragment) :
    (NewProductModel) -> Unit {
    override fun invoke(product: NewProductModel) {
        fragment.removeFromCard(product)
    }
}
