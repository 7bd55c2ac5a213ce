/*
 * Exposes a Boolean MutableState as a function that reads its current value on each call.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

class CheckedStateProvider(val state: MutableState<Boolean>) : () -> Boolean {
    override operator fun invoke(): Boolean = state.value
}
