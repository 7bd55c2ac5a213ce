package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

/**
 * Writes each received value into [state].
 */
class BooleanStateSetter(val state: MutableState<Boolean>) : (Boolean) -> Unit {
    /**
     * Each call overwrites the stored value, so the last call wins.
     */
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
