/*
 * Wraps a SingleLiveEvent as a function value that posts each received Failure to it.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.core.exception.Failure
import ua.raldara.core.livedata.SingleLiveEvent

private class FailurePoster(private val receiver: SingleLiveEvent<Failure>) : (Failure) -> Unit {
    override fun invoke(p1: Failure) {
        receiver.postValue(p1)
    }
}
