/*
 * Posts an add-to-cart Failure to the given event through postValue, so a background coroutine can
 * call it.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.core.exception.Failure
import ua.raldara.core.livedata.SingleLiveEvent

class AddToCartFailurePoster(
    private val receiver: SingleLiveEvent<Failure>
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        receiver.postValue(failure)
    }
}
