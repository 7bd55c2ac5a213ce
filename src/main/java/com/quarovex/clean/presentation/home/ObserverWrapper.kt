/*
 * Turns a Kotlin function into an Observer that passes each value to it.
 */
package com.quarovex.clean.presentation.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverWrapper(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    /**
     * Exposing the function here is what equals compares across adapters.
     */
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) = function.invoke(value)

    // Equal to any other observer adapter that wraps the same function
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hashes the same delegate so equal wrappers share a hash, as equals requires.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()
}
