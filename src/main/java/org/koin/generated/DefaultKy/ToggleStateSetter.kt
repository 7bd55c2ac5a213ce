/*
 * Setter that first passes owner.h() to snapshot's i method after a cast, then stores the given
 * value in visibleFlag.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

internal class ToggleStateSetter(
    private val owner: h0.g0_2,
    private val snapshot: q0.c1_2,
    private val visibleFlag: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(state: Boolean) {
        val date = owner.h()
        (snapshot as q0.k1_2).i(date)
        visibleFlag.value = state
    }
}
