/*
 * Captures the arguments of one renderElement call and, when invoked with a composer, calls
 * renderElement again with them.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

class ComposeContentLambda(
    private val state: ELKInfoCard,
    private val modifier: Modifier,
    private val content: Function2<Composer, Int, Unit>,
    private val onClick: Function1<ClickData, Unit>,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * Restarts [renderElement] with the captured arguments.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Sets the lowest bit of changed before updateChangedFlags; the flags passed to invoke are
        // ignored.
        renderElement(state, modifier, content, onClick, composer, updateChangedFlags(changed or 1), defaults)
    }
}
