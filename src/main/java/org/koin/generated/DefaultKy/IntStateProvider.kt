/*
 * Reads a State's current value as an Int, accepting any Number type.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.State

class IntStateProvider(
    val state: State<Any>
) : () -> Int {
    override fun invoke(): Int = (state.value as Number).toInt()
}
