package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

class FlagSetterAction(
    val flag: MutableState<Boolean>
) : (t6.h_2) -> Unit {
    /**
     * The event is ignored; the flag only ever becomes true and is not reset here.
     */
    override operator fun invoke(event: t6.h_2) {
        flag.value = true
    }
}
