package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

/**
 * Only ever sets the state to true. It never collapses.
 */
public class SetExpandedLambda(
    @JvmField val expandedState: MutableState<Boolean>
) : (t6.f_2) -> Unit {
    /**
     * The argument is ignored.
     */
    override fun invoke(value: t6.f_2) {
        expandedState.value = true
    }
}
