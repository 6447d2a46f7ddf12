/*
 * Posts a Failure from the shop-count request to the given event; postValue may be called off the
 * main thread.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.core.exception.Failure
import ua.raldara.core.livedata.SingleLiveEvent

class ShopsCountFailurePoster(
    private val receiver: SingleLiveEvent<Failure>
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        receiver.postValue(failure)
    }
}
