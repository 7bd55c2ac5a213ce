/*
 * Writes a Dp into a MutableState<Dp> by storing a new Dp built from the same float value.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

internal class FloatValueSetter(
    private val state: MutableState<Dp>
) : (Dp) -> Unit {
    override fun invoke(value: Dp) {
        state.value = Dp(value.value)
    }
}
