/*
 * Routes a Failure to the fragment's processError, the same target that CheckoutFailureHandler
 * uses.
 */
package ua.raldara.shopapp.presentation.ui.main.checkout

import ua.raldara.core.exception.Failure

class CheckoutLayoutFailureHandler(private val fragment: CheckoutFragment) : (Failure) -> Unit {

    override fun invoke(failure: Failure) {
        fragment.processError(failure)
    }
}
