/*
 * Callback that ignores its argument, sets the observed flagState to true and then runs onDone if
 * one was given.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

internal class StateUpdateCallback(
    private val onDone: (() -> Unit)?,
    private val flagState: MutableState<Boolean>,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        flagState.value = true
        if (onDone != null) {
            onDone.invoke()
        }
    }
}
