/*
 * Restart lambda that calls documentScreen again with the captured text, modifier, layout
 * parameters and two callbacks.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import app.ui.transform.p_2
import app.compose.layout.h_2
import app.runtime.RecomposeFlags.updateChangedFlags

// Re-runs the composable with its captured arguments on recomposition.
internal class ElkWidgetLambda(
    private val text: String,
    private val modifier: p_2,
    private val layoutParams: h_2,
    private val onPrimary: () -> Unit,
    private val onSecondary: () -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming int is ignored, the captured changed flags get bit 0 set before
     * updateChangedFlags, and defaults are passed as stored.
     */
    override fun invoke(p1: Composer, p2: Int) = documentScreen(
        text,
        modifier,
        layoutParams,
        onPrimary,
        onSecondary,
        p1,
        updateChangedFlags(changed or 1),
        defaults
    )
}
