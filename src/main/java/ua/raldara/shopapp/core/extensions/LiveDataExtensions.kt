/*
 * Suspends until a LiveData yields an acceptable value or a timeout passes, by adding a one-shot
 * observer on the main thread and removing it on either outcome.
 */
package ua.raldara.shopapp.core.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

/**
 * Three seconds.
 */
private const val DEFAULT_AWAIT_TIMEOUT = 3000L

/**
 * The value the LiveData holds or, if none was set yet, the first one set within timeoutMillis;
 * null after the timeout.
 */
suspend fun <T> LiveData<T>.awaitWithTimeout(timeoutMillis: Long = DEFAULT_AWAIT_TIMEOUT): T? =
    awaitValue(timeoutMillis) { true }

/** Like awaitWithTimeout, but a null value is skipped and waited past. */
suspend fun <T> LiveData<T>.awaitNotNullWithTimeout(timeoutMillis: Long): T? =
    awaitValue(timeoutMillis) { it != null }

// Observing and removing the observer must happen on the main thread.
private suspend fun <T> LiveData<T>.awaitValue(timeoutMillis: Long, accept: (T?) -> Boolean): T? =
    withContext(Dispatchers.Main.immediate) {
        withTimeoutOrNull(timeoutMillis) {
            suspendCancellableCoroutine { continuation ->
                val observer = object : Observer<T> {
                    override fun onChanged(value: T) {
                        if (accept(value)) {
                            // The observer is removed before resuming, so a later value can't
                            // resume the continuation a second time.
                            removeObserver(this)
                            continuation.resume(value)
                        }
                    }
                }
                // When the timeout cancels the wait, the observer is removed here, and
                // withTimeoutOrNull supplies the null.
                continuation.invokeOnCancellation { removeObserver(observer) }
                // A value the LiveData already holds is delivered straight away, so a set LiveData
                // returns at once.
                observeForever(observer)
            }
        }
    }
