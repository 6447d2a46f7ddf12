/*
 * Function object over HomeFragment: invoking it with a product calls the fragment's openProduct
 * with that product.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.shopapp.presentation.model.items.NewProductModel

private class HomeFragmentOpenProduct2(private val fragment: HomeFragment) :
    (NewProductModel) -> Unit {
    override fun invoke(product: NewProductModel) {
        fragment.openProduct(product)
    }
}
