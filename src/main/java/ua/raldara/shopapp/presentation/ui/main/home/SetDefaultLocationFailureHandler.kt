/*
 * Forwards a failure from setting the default location to the given single-event stream using
 * postValue.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.core.exception.Failure
import ua.raldara.core.livedata.SingleLiveEvent

internal class SetDefaultLocationFailureHandler(
    private val liveEvent: SingleLiveEvent<Failure>
) : (Failure) -> Unit {

    override fun invoke(failure: Failure) {
        liveEvent.postValue(failure)
    }
}
