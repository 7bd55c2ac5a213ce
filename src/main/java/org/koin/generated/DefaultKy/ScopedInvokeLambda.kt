/*
 * Wraps a call to ViewModelScreen.drawArrow as a (Composer, Int) lambda. The changed argument is
 * ignored; instead, changedFlags with its lowest bit set is passed through updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import app.compose.layout.y0_2
import app.runtime.RecomposeFlags.updateChangedFlags

internal class ScopedInvokeLambda(
    private val state: y0_2,
    private val layout: ClickData,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ViewModelScreen.drawArrow(state, layout, composer, updateChangedFlags(changedFlags or 1))
    }
}
