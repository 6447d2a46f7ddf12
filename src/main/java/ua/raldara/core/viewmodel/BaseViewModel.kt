/*
 * Shared base for view models: handleFailure stores a failure in a single-use event for observers.
 */
package ua.raldara.core.viewmodel

import androidx.lifecycle.ViewModel
import ua.raldara.core.exception.Failure
import ua.raldara.core.livedata.SingleLiveEvent

abstract class BaseViewModel : ViewModel() {

    var failure = SingleLiveEvent<Failure>()

    fun handleFailure(failure: Failure) {
        this.failure.value = failure
    }
}
