/*
 * Wraps a HomeFragment as a function object whose every call forwards the given product to
 * favorite.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.shopapp.presentation.model.items.NewProductModel

private class HomeFragmentFavorite2(private val fragment: HomeFragment) :
    (NewProductModel) -> Unit {
    override fun invoke(product: NewProductModel) {
        fragment.favorite(product)
    }
}
