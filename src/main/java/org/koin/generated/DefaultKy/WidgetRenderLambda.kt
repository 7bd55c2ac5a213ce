package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

// Перезапускает ElkScreen с теми же аргументами при рекомпозиции
class WidgetRenderLambda(
    private val owner: SliderSectionData,
    private val holder: Modifier,
    private val content: @Composable () -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * force is ignored.
     */
    override fun invoke(composer: Composer, force: Int) {
        // Setting bit 0 of the changed mask stops ElkScreen from skipping.
        ElkScreen(owner, holder, content, composer, updateChangedFlags(changed or 1), defaults)
    }
}
