/*
 * Restart lambda that calls renderElementItem again with the element, item id, content, modifier
 * and action it captured.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import app.ui.transform.p_2
import ck.l_2
import app.runtime.RecomposeFlags.updateChangedFlags

// Re-runs the composable with its captured arguments on recomposition.
internal class ComposeLambda(
    private val element: ELKInfoCard,
    private val itemId: Long,
    private val content: (Composer, Int) -> Unit,
    private val modifier: p_2,
    private val onAction: l_2,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming int is ignored, bit 0 is set on the captured changed flags before
     * updateChangedFlags, and defaults pass through unchanged.
     */
    override fun invoke(p1: Composer, p2: Int) = renderElementItem(
        element,
        itemId,
        content,
        modifier,
        onAction,
        p1,
        updateChangedFlags(changed or 1),
        defaults
    )
}
