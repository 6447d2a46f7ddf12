/*
 * Posts a failure from removing an item from the cart to the single-event stream it was given,
 * typically the view model's failure event.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.core.exception.Failure
import ua.raldara.core.livedata.SingleLiveEvent

internal class RemoveFromCardFailureHandler(private val liveEvent: SingleLiveEvent<Failure>) :
    (Failure) -> Unit {

    override fun invoke(failure: Failure) {
        liveEvent.postValue(failure)
    }
}
