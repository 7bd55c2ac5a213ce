/*
 * Wraps a click callback so that, when invoked, it receives the target and a copy of the filter
 * data carrying the current favourite flag.
 */
package org.koin.generated.DefaultKy

import state.ObservableState

class ConditionalCallback(
    @JvmField val callback: ((ClickTarget, CardLayoutClickData?) -> Unit)?,
    @JvmField val target: ClickTarget,
    @JvmField val filter: CardLayoutClickData?,
    @JvmField val state: ObservableState<*>,
) : () -> Unit {

    override fun invoke() {
        callback?.invoke(
            target,
            filter?.let {
                // userFavorite is read from state at call time, so a null filter passes null
                // through instead of a copy.
                it.copy(
                    userFavorite = state.value as Boolean,
                )
            }
        )
    }
}
