/*
 * Callback that writes each string it receives into the given Compose state.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

class StateStringSetter(private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}
