/*
 * Recomposition callback that ignores its int argument and calls PaddedBox.render again with the
 * captured modifier, timestamp and composer. It passes flags through updateChangedFlags with the
 * lowest bit forced on, and passes changed as captured.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

class TimedContentLambda(
    private val flags: Int,
    private val changed: Int,
    private val timestamp: Long,
    private val content: Modifier,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        PaddedBox.render(
            modifier = content,
            name = timestamp,
            category = composer,
            arg0 = updateChangedFlags(flags or 1),
            arg1 = changed,
        )
        return Unit
    }
}
