/*
 * Recomposition callback that ignores its int argument and calls ElkScreenRenderer2.renderScreen
 * again with the captured state, modifier and bottom content. It passes flags through
 * updateChangedFlags with the lowest bit forced on, and passes changed as captured.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

class ContentLambda2(private val state: ELKScrollSection, private val modifier: Modifier, private val content: Function2<Composer, Int, Unit>, private val flags: Int, private val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        ElkScreenRenderer2.renderScreen(
            elk = state,
            modifier = modifier,
            bottomContent = content,
            composer = composer,
            arg0 = updateChangedFlags(flags or 1),
            arg1 = changed,
        )
        return Unit
    }
}
