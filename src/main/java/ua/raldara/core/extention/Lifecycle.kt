/*
 * Observe LiveData with the receiver as lifecycle owner, so body stops being called once the owner
 * is destroyed.
 */
package ua.raldara.core.extention

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import ua.raldara.core.exception.Failure

fun <T, L : LiveData<T>> LifecycleOwner.observe(liveData: L, body: (T?) -> Unit) =
    liveData.observe(this) { body(it) }

fun <L : LiveData<Failure>> LifecycleOwner.failure(liveData: L, body: (Failure?) -> Unit) =
    liveData.observe(this) { body(it) }
