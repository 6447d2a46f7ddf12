/*
 * Posts a Failure from switching region or shop to the given event; delivery happens later on the
 * main thread.
 */
package ua.raldara.shopapp.presentation.ui.main.home

import ua.raldara.core.exception.Failure
import ua.raldara.core.livedata.SingleLiveEvent

class RegionShopSwitcherFailurePoster(
    private val receiver: SingleLiveEvent<Failure>
) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        receiver.postValue(failure)
    }
}
