/*
 * Compose content lambda that renders ElkScreen with the slider section, modifier and suspend
 * action handler it was created with.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Перезапускает ElkScreen с теми же аргументами при рекомпозиции
class WidgetRenderLambda(
    private val owner: SliderSectionData,
    private val holder: Modifier,
    private val content: suspend (ActionData) -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * Wraps the ElkScreen call in a composable lambda, casts it to its (Composer, Int) form and
     * calls it directly with the given composer.
     */
    override fun invoke(composer: Composer, force: Int) {
        (@Composable { ElkScreen(owner, holder, content) } as (Composer, Int) -> Unit)(composer, 1)
    }
}
