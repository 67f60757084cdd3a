/*
 * Wraps a Kotlin function as a LiveData Observer and passes each onChanged value straight to that
 * function.
 */
package me.talvabex.weathernaut.ui.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Adapters wrapping the same function compare equal
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.functionDelegate
        } else {
            false
        }
    }

    /**
     * The hash comes from the wrapped function to match equals, so hashed collections treat
     * adapters around one function as the same key.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
