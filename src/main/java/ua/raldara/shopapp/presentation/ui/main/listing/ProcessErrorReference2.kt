/*
 * Second wrapper with the same behaviour, passing each nullable Failure to
 * ListingFragment.processError.
 */
package ua.raldara.shopapp.presentation.ui.main.listing

import ua.raldara.core.exception.Failure

private class ProcessErrorReference2(
    private val fragment: ListingFragment,
) : (Failure?) -> Unit {
    override fun invoke(failure: Failure?) = fragment.processError(failure)
}
