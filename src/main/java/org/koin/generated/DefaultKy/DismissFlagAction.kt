/*
 * Callback that writes false into the held boolean state on each call.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

internal class DismissFlagAction(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
