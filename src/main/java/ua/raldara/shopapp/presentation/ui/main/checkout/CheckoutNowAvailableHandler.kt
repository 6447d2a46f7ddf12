/*
 * Passes a nullable status flag, null included, to the fragment's handleNowAvailable.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout

class CheckoutNowAvailableHandler(private val fragment: CheckoutFragment) : (Boolean?) -> Unit {

    override fun invoke(status: Boolean?) {
        fragment.handleNowAvailable(status)
    }
}
