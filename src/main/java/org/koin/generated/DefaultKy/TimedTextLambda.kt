/*
 * Recomposition callback that draws TextCenteredHeader again from the captured text, modifier and
 * color. The Long is converted to ULong so Color receives the same bits.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class TimedTextLambda(
    private val text: String,
    private val modifier: Modifier,
    private val color: Long,
    private val flags: Int,
    private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        (changedArg as Number).toInt()
        // Re-renders with the captured arguments; color is the packed header color.
        (@Composable { TextCenteredHeader(text = text, modifier = modifier, color = Color(color.toULong())) } as (Composer, Int) -> Unit)(composer, 1)
        return Unit
    }
}
