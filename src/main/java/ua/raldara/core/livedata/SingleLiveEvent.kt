/*
 * A LiveData for one-shot events: setValue raises a pending flag, and the wrapping observer clears
 * that flag before it delivers.
 */
package ua.raldara.core.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Delivers each value set once, to one observer: a value already handled is not replayed to a new
 * or re-subscribed observer (after rotation, say).
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                // Only the first wrapped observer to see the flag delivers; with two observers,
                // the second gets nothing for the same value.
                observer.onChanged(value)
            }
        }
    }

    // postValue ends here on the main thread too.
    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
