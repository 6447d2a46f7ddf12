/*
 * Wraps a HomeFragment as a callback whose every call passes the nullable
 * HomeProductsCategoriesModel list, null included, to showProducts.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.shopapp.presentation.model.products.HomeProductsCategoriesModel

private class HomeFragmentShowProducts(private val fragment: HomeFragment) :
    (List<HomeProductsCategoriesModel>?) -> Unit {
    override fun invoke(list: List<HomeProductsCategoriesModel>?) {
        fragment.showProducts(list)
    }
}
