/*
 * Layout callback that sets the shared flag to true once the text lays out on more than two lines,
 * for example 3; it never clears the flag.
 */
package org.koin.generated.DefaultKy

import androidx.compose.ui.text.TextLayoutResult

import androidx.compose.runtime.MutableState

internal class ScrollFlagSetter(
    private val flagFlow :
        MutableState<Boolean>
) : (TextLayoutResult
) -> Unit {

    override fun invoke(
        info : TextLayoutResult
    ) {

        val visibleIndex = info.lineCount

        when {
            visibleIndex > 2 && !flagFlow.value -> {
                flagFlow.value = true
            }

            else -> {}
        }
    }
}
