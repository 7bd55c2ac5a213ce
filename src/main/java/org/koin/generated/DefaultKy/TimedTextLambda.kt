package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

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
        // Re-renders with the captured arguments; the timestamp goes in as the header color, and
        // bit 1 is set in flags.
        TextCenteredHeader(
            text = text,
            modifier = content,
            color = timestamp,
            composer = composer,
            arg0 = updateChangedFlags(flags or 1),
            arg1 = changed,
        )
        return Unit
    }
}
