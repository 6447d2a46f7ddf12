/*
 * A function object that passes each received product to CartFragment.removeFromCard and returns
 * nothing.
 */
package ua.raldara.shopapp.presentation.ui.main.cart

import ua.raldara.shopapp.presentation.model.items.NewProductModel

private class ViewedRemoveFromCartHandler(private val cartFragment: CartFragment) : (NewProductModel) -> Unit {
    override fun invoke(product: NewProductModel) {
        cartFragment.removeFromCard(product)
    }
}
