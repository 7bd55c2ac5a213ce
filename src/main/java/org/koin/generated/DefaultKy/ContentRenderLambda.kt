/*
 * Captures the arguments of a ShowContentCard call so the composer can run it again. Each run
 * forwards them with the given composer.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

/** Recomposition entry that renders the content card again with the captured arguments. */
class ContentRenderLambda(
    val layoutState: Modifier?,
    val theme: PaddingValues,
    val params: d0.h_2,
    val onAction: (Any?) -> Unit,
    val flags: Int,
    val changedFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * The caller's changed argument is ignored; only the captured flags are used.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        // Flags get their lowest bit set before updateChangedFlags, e.g. 6 becomes 7, while
        // changedFlags passes through unchanged.
        ShowContentCard(
            layoutState,
            theme,
            params,
            onAction,
            composer,
            updateChangedFlags(flags or 1),
            changedFlags,
        )
    }
}
