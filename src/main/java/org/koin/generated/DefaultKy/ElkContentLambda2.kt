package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import app.runtime.RecomposeFlags.updateChangedFlags

// Re-runs the composable with its captured arguments on recomposition.
internal class ElkContentLambda2(
    private val model: ELKChipModel,
    private val content: (Composer, Int) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * This one has no defaults mask. The lowest changed bit is set so the body runs again, and p2
     * is ignored.
     */
    override fun invoke(p1: Composer, p2: Int) = render(model, content, p1, updateChangedFlags(changed or 1))
}
