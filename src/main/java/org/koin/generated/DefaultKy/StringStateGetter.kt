/*
 * Exposes a MutableState<String> as a function that returns its current value at each call.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

internal class StringStateGetter(private val state: MutableState<String>) : () -> String {
    override fun invoke(): String {
        return state.value
    }
}
