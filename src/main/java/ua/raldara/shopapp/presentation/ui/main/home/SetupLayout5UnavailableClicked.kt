/*
 * Product callback that hands a product to HomeFragment.onUnavailableClicked, keeping a reference
 * to the fragment while it is held.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.shopapp.presentation.model.items.NewProductModel

private class SetupLayout5UnavailableClicked(
    private val fragment: HomeFragment
) : (NewProductModel) -> Unit {
    override fun invoke(product: NewProductModel) {
        fragment.onUnavailableClicked(product)
    }
}
