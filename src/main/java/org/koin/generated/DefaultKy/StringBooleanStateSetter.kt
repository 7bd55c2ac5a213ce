/*
 * Writes a text and a flag into two separate MutableStates in one call, first the text, then the
 * flag.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

internal class StringBooleanStateSetter(
    private val textState: MutableState<String>,
    private val flagState: MutableState<Boolean>
) : (String, Boolean) -> Unit {
    override fun invoke(text: String, flag: Boolean) {
        textState.value = text
        flagState.value = flag
    }
}
