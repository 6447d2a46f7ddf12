/*
 * Product callback that forwards the tapped product to HomeFragment.openProduct, keeping a
 * reference to the fragment while held.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.shopapp.presentation.model.items.NewProductModel

private class SetupLayout5OpenProduct(
    private val fragment: HomeFragment
) : (NewProductModel) -> Unit {
    override fun invoke(product: NewProductModel) {
        fragment.openProduct(product)
    }
}
