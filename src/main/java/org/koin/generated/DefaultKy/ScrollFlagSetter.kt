package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

internal class ScrollFlagSetter(
    private val flagFlow :
        MutableState<Boolean>
) : (k2.h0_2
) -> Unit {

    override fun invoke(
        info : k2.h0_2
    ) {

        val visibleIndex = info.b.f

        when {
            // Sets the flag once after passing index 2; this code never resets it.
            visibleIndex > 2 && !flagFlow.value -> {
                flagFlow.value = true
            }

            else -> {}
        }
    }
}
