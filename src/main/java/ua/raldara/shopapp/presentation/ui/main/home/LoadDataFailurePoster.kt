/*
 * Posts a Failure from loading data to the given event; postValue delivers it later on the main
 * thread.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.core.exception.Failure
import ua.raldara.core.livedata.SingleLiveEvent

class LoadDataFailurePoster(
    private val receiver: SingleLiveEvent<Failure>
) : (Failure) -> Unit
{
    override fun invoke(failure: Failure) {
        receiver.postValue(failure)
    }
}
