package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

/**
 * The flag only ever goes to true here, even if later layouts fit on one line.
 */
class ShowFlagUpdater(private val flagState: MutableState<Boolean>) : (TextLayoutResult) -> Unit {

    override fun invoke(layoutResult: TextLayoutResult) {
        // Raise the flag once the text takes more than one line
        if (layoutResult.lineCount > 1 && !flagState.value) {
            flagState.value = true
        }
    }
}
