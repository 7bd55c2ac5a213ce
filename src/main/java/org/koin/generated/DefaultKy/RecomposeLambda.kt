/*
 * Restart lambda that calls renderSwatches again with its two captured callbacks and modifier.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import app.ui.transform.p_2
import app.runtime.RecomposeFlags.updateChangedFlags

// Re-runs the composable with its captured arguments on recomposition.
internal class RecomposeLambda(
    private val onSelect: () -> Unit,
    private val onClear: () -> Unit,
    private val modifier: p_2,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * Ignores the incoming int, sets bit 0 of the stored changed flags before updateChangedFlags
     * and forwards defaults as stored.
     */
    override fun invoke(p1: Composer, p2: Int) = renderSwatches(
        onSelect,
        onClear,
        modifier,
        p1,
        updateChangedFlags(changed or 1),
        defaults
    )
}
