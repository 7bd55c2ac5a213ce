/*
 * Reads the token from the holder's current value on each call, so the result follows the latest
 * state. The field is exposed only as a read-only State.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class StateValueGetter(
    stateHolder: MutableState<LoginStateHolder>
) : () -> Any? {
    @JvmField val stateHolder: State<LoginStateHolder> = stateHolder

    override fun invoke(): Any? = stateHolder.value.token
}
