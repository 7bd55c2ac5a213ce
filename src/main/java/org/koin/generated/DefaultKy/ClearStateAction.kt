package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

/**
 * Callback, устанавливающий переданный `MutableState` в `false`.
 *
 * @property state `MutableState<Boolean>`, который нужно сбросить.
 */
class ClearStateAction(val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Assigning false again has no further effect, so repeated calls are harmless.
        state.value = false
    }
}
