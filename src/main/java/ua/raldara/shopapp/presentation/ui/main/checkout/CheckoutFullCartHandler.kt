/*
 * Function object that passes each full cart model it receives straight to the fragment's
 * handleFullCartData.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout

import ua.raldara.shopapp.presentation.model.cart.FullCartModel

class CheckoutFullCartHandler(private val fragment: CheckoutFragment) : (FullCartModel) -> Unit {

    override fun invoke(model: FullCartModel) {
        fragment.handleFullCartData(model)
    }
}
