/*
 * Passes each possibly-null FullCartModel to CartFragment.handleFullCartData, so a null model
 * reaches the fragment unchanged.
 */
package ua.raldara.shopapp.presentation.ui.main.cart

import ua.raldara.shopapp.presentation.model.cart.FullCartModel

private class CartFullCartHandler(
    private val fragment: CartFragment
) : (FullCartModel?) -> Unit {
    override fun invoke(model: FullCartModel?) {
        fragment.handleFullCartData(model)
    }
}
