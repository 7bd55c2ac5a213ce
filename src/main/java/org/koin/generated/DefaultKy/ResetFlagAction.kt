package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

internal class ResetFlagAction(
    private val flag: MutableState<Boolean>,
) : (t6.f_2) -> Unit {
    /**
     * Any state clears the flag.
     */
    override fun invoke(state: t6.f_2) {
        flag.value = false
    }
}
