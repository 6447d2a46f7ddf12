/*
 * Function object over HomeFragment: invoking it with a NewProductModel calls the fragment's
 * addToCart with that same product.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.shopapp.presentation.model.items.NewProductModel

private class HomeFragmentAddToCart3(private val fragment: HomeFragment) :
    (NewProductModel) -> Unit {
    override fun invoke(product: NewProductModel) {
        fragment.addToCart(product)
    }
}
