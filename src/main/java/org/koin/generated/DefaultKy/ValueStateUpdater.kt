/*
 * Click callback that forwards target and a copy of switchState whose isAdaptive comes from
 * valueState; it does nothing when onUpdate is null.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

class ValueStateUpdater(
    val onUpdate: Function2<InfoCardLong, ClickData?, Unit>?,
    val target: InfoCardLong,
    val switchState: ClickData?,
    val valueState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onUpdate?.invoke(
            target,
            switchState?.copy(isAdaptive = valueState.value)
        )
    }
}
