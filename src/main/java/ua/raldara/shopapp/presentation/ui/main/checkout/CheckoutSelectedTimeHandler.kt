/*
 * Function object that forwards each DeliveryTime it receives, unchanged, to the checkout
 * fragment's handleSelectedTime.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout

import ua.raldara.shopapp.presentation.model.cart.DeliveryTime

class CheckoutSelectedTimeHandler(private val fragment: CheckoutFragment) : (DeliveryTime) -> Unit {

    override fun invoke(time: DeliveryTime) {
        fragment.handleSelectedTime(time)
    }
}
