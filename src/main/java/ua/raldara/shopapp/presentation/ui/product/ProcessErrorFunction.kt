/*
 * Forwards a possibly null Failure to ProductFragment.processError, so the fragment's error
 * handler works as a function value.
 */
package ua.raldara.shopapp.presentation.ui.product

import ua.raldara.core.exception.Failure

class ProcessErrorFunction(private val receiver: ProductFragment) : Function1<Failure?, Unit> {
    override fun invoke(failure: Failure?) {
        receiver.processError(failure)
    }
}
