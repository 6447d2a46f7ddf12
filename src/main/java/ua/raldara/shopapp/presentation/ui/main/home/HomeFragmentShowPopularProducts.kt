/*
 * Callback that hands a nullable NewProductModel list, null included and unchanged, to the
 * fragment's showPopularProducts.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.shopapp.presentation.model.items.NewProductModel

private class HomeFragmentShowPopularProducts(private val fragment: HomeFragment) :
    (List<NewProductModel>?) -> Unit {
    override fun invoke(list: List<NewProductModel>?) {
        fragment.showPopularProducts(list)
    }
}
