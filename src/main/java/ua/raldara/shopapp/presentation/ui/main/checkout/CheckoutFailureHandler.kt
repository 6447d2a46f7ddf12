/*
 * Routes a Failure to the checkout fragment's processError and does no handling of its own.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout

import ua.raldara.core.exception.Failure

class CheckoutFailureHandler(private val fragment: CheckoutFragment) : (Failure) -> Unit {

    override fun invoke(failure: Failure) {
        fragment.processError(failure)
    }
}
