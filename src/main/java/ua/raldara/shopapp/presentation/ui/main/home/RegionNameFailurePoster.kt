/*
 * Posts a Failure from the region-name lookup to the given event, using postValue so background
 * callers can use it.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.core.exception.Failure
import ua.raldara.core.livedata.SingleLiveEvent

class RegionNameFailurePoster(
    private val receiver: SingleLiveEvent<Failure>
) : (Failure) -> Unit
{
    override fun invoke(failure: Failure) {
        receiver.postValue(failure)
    }
}
