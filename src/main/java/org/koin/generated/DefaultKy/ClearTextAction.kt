/*
 * Function object that empties a Compose string state when invoked.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

internal class ClearTextAction(
    private val state: MutableState<String>) : () -> Unit {
    override fun invoke() {
        state.value = ""
    }
}
