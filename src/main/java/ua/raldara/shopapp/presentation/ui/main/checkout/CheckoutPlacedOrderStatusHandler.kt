/*
 * Callback that passes a status string unchanged to the fragment's handlePlacedOrderStatus.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout

class CheckoutPlacedOrderStatusHandler(private val fragment: CheckoutFragment) : (String) -> Unit {

    override fun invoke(status: String) {
        fragment.handlePlacedOrderStatus(status)
    }
}
