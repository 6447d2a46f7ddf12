/*
 * Posts failures from the region-shop switcher request, made during default-location setup, to the
 * given failure event.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.core.exception.Failure
import ua.raldara.core.livedata.SingleLiveEvent

internal class SetDefaultLocationRegionFailureHandler(
    private val liveEvent: SingleLiveEvent<Failure>
) : (Failure) -> Unit {

    override fun invoke(failure: Failure) {
        liveEvent.postValue(failure)
    }
}
