/*
 * Forwards each received product to CartFragment.openProduct wherever a (NewProductModel) -> Unit
 * callback is expected.
 */
package ua.raldara.shopapp.presentation.ui.main.cart

import ua.raldara.shopapp.presentation.model.items.NewProductModel

private class ViewedOpenProductHandler(private val cartFragment: CartFragment) : (NewProductModel) -> Unit {
    override fun invoke(product: NewProductModel) {
        cartFragment.openProduct(product)
    }
}
