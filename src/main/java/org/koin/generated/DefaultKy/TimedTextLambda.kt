package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class TimedTextLambda(
    private val text: String,
    private val content: Modifier,
    private val timestamp: Long,
    private val flags: Int,
    private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // Re-renders with the captured arguments; the timestamp goes in as the header color.
        (@Composable { TextCenteredHeader(text = text, modifier = content, color = Color(timestamp.toULong())) } as (Composer, Int) -> Unit)(composer, 1)
        return Unit
    }
}
