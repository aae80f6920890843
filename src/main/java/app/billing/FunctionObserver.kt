package app.billing

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Wraps a function as a LiveData Observer; equality follows the wrapped function. */
class FunctionObserver<T>(
    val kind: Int,
    val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function(value)
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Two wrappers around the same function are equal, so removing with a fresh wrapper still
     * matches the registered one.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
            function == other.functionDelegate
    /**
     * The hash depends only on the wrapped function, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = function.hashCode()
}
