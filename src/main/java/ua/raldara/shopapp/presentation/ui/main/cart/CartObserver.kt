package ua.raldara.shopapp.presentation.ui.main.cart

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a nullable-argument function into a LiveData Observer around that function.
 */
private class CartObserver<T>(
    private val function: (T?) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    /**
     * Equal to any other observer adapter that wraps the same function.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return this.functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Delegate the hashcode so that it is the same as the
     * underlying function.
     */
    override fun hashCode() = functionDelegate.hashCode()
}
