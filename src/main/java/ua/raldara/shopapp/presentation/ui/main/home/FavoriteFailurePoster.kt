/*
 * Posts a favorite-action Failure to the shared failure event through postValue, so any thread may
 * call it.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.core.exception.Failure
import ua.raldara.core.livedata.SingleLiveEvent

class FavoriteFailurePoster(
    private val receiver: SingleLiveEvent<Failure>
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        receiver.postValue(failure)
    }
}
