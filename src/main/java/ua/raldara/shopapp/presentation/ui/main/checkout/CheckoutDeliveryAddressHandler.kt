/*
 * Function object that forwards each delivery address model it receives, unchanged, to the
 * checkout fragment's handleDeliveryAddress.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout

import ua.raldara.shopapp.presentation.model.checkout.DeliveryAddressModel

class CheckoutDeliveryAddressHandler(private val fragment: CheckoutFragment) : (DeliveryAddressModel) -> Unit {

    override fun invoke(model: DeliveryAddressModel) {
        fragment.handleDeliveryAddress(model)
    }
}
