/*
 * Adapts a HomeFragment into a (NewProductModel) -> Unit callback that forwards each product to
 * the fragment's onUnavailableClicked.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.shopapp.presentation.model.items.NewProductModel

private class HomeFragmentOnUnavailableClicked(private val fragment: HomeFragment) :
    (NewProductModel) -> Unit {
    override fun invoke(product: NewProductModel) {
        fragment.onUnavailableClicked(product)
    }
}
