/*
 * Function object that forwards the place-order model it receives to the checkout fragment's
 * handleOrderId, unchanged.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout

import ua.raldara.shopapp.presentation.model.checkout.PlaceOrderModel

class CheckoutOrderIdHandler(private val fragment: CheckoutFragment) : (PlaceOrderModel) -> Unit {

    override fun invoke(model: PlaceOrderModel) {
        fragment.handleOrderId(model)
    }
}
