/*
 * Callback that sets the held Compose boolean state back to false.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

class ResetFlagAction2(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flag.value = false
    }
}
