/*
 * Exposes a MutableState<Boolean> as a function that returns its current value at each call.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

internal class BooleanStateGetter(
    private val state: MutableState<Boolean>
) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.value
    }
}
