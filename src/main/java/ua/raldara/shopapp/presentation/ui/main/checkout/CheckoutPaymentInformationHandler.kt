/*
 * Function object that takes a PaymentInformationAfterPlaceOrderModel and passes it unchanged to
 * the checkout fragment's handlePaymentInformation, doing no work of its own.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout

import ua.raldara.shopapp.presentation.model.checkout.PaymentInformationAfterPlaceOrderModel

class CheckoutPaymentInformationHandler(private val fragment: CheckoutFragment) : (PaymentInformationAfterPlaceOrderModel) -> Unit {

    override fun invoke(model: PaymentInformationAfterPlaceOrderModel) {
        fragment.handlePaymentInformation(model)
    }
}
