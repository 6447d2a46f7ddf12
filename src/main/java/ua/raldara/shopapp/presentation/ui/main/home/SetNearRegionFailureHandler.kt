/*
 * Sends a failure from setting the nearest region to the given single-event stream through
 * postValue.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.core.exception.Failure
import ua.raldara.core.livedata.SingleLiveEvent

internal class SetNearRegionFailureHandler(private val liveEvent: SingleLiveEvent<Failure>) :
    (Failure) -> Unit {

    override fun invoke(failure: Failure) {
        liveEvent.postValue(failure)
    }
}
