/*
 * Adapts a HomeFragment into a (NewProductModel) -> Unit callback that passes each product to the
 * fragment's favorite.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.shopapp.presentation.model.items.NewProductModel

private class HomeFragmentFavorite(private val fragment: HomeFragment) :
    (NewProductModel) -> Unit {
    override fun invoke(product: NewProductModel) {
        fragment.favorite(product)
    }
}
