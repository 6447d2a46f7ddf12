/*
 * Wraps a HomeFragment as a callback that hands a nullable NewProductModel list, null included, to
 * showNewProducts.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.shopapp.presentation.model.items.NewProductModel

private class HomeFragmentShowNewProducts(private val fragment: HomeFragment) :
    (List<NewProductModel>?) -> Unit {
    override fun invoke(list: List<NewProductModel>?) {
        fragment.showNewProducts(list)
    }
}
