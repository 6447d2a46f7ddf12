/*
 * Adapts an (Any?) -> Unit function into a lifecycle Observer, so each changed value goes straight
 * to that function.
 */
package ua.raldara.shopapp.presentation.ui.main.listing

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    // Two observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the wrapped function, so hashing stays consistent with the delegate-based equals
     * above.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
