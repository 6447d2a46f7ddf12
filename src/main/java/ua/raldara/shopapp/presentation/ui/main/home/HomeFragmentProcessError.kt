/*
 * Callback that forwards a possibly null Failure unchanged to processError, so a null reaches it
 * too.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.core.exception.Failure

private class HomeFragmentProcessError(private val fragment: HomeFragment) :
    (Failure?) -> Unit {
    override fun invoke(failure: Failure?) {
        fragment.processError(failure)
    }
}
