/*
 * Wraps a HomeFragment as a (NewProductModel) -> Unit callback that passes each product to
 * openProduct.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.shopapp.presentation.model.items.NewProductModel

private class HomeFragmentOpenProduct(private val fragment: HomeFragment) :
    (NewProductModel) -> Unit {
    override fun invoke(product: NewProductModel) {
        fragment.openProduct(product)
    }
}
