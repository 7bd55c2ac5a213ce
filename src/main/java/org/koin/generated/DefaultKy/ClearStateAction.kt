package org.koin.generated.DefaultKy

import app.callbacks2.e1_2

/**
 * Callback, устанавливающий переданный `MutableState` в `false`.
 *
 * @property state `MutableState<Boolean>`, который нужно сбросить.
 */
class ClearStateAction(val state: e1_2<Boolean>) : () -> Unit {
    override fun invoke() {
        // Assigning false again has no further effect, so repeated calls are harmless.
        state.value = false
    }
}
