/*
 * A recompose lambda that calls TextRow again with every argument captured at construction and the
 * given Composer. It ignores the Int it receives.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.runtime.RecomposeFlags.updateChangedFlags

internal class TextRowRecomposer(
    private val text: String,
    private val modifier: Modifier,
    private val color: Color,
    private val contentDescription: String?,
    private val enabled: Boolean,
    private val interactionSource: RowClickTarget?,
    private val onClick: ((RowClickTarget?) -> Unit)?,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        // The stored changed flags get their lowest bit set and pass through updateChangedFlags.
        // The default flags pass through unchanged.
        TextRow(
            text, modifier, color,
            contentDescription, enabled, interactionSource, onClick, composer,
            updateChangedFlags(changedFlags or 1), defaultFlags
        )
    }
}
