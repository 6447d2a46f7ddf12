/*
 * Passes a possibly-null Failure to CartFragment.processError, so a null failure reaches the
 * fragment unchanged.
 */
package ua.raldara.shopapp.presentation.ui.main.cart

import ua.raldara.core.exception.Failure

private class CartProcessErrorRef(
    private val fragment: CartFragment
) : (Failure?) -> Unit {
    override fun invoke(failure: Failure?) {
        fragment.processError(failure)
    }
}
