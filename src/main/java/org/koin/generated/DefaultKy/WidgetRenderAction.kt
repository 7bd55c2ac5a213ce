package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class WidgetRenderAction(
    val name: String,
    val block: Modifier,
    val flags: Int,
    val mode: Int,
) : (Composer, Int) -> Unit {
    /**
     * Re-runs TextHelper with the captured arguments; the incoming Int is ignored.
     */
    override operator fun invoke(composer: Composer, traceCode: Int) {
        (@Composable { TextHelper(name, block) } as (Composer, Int) -> Unit)(composer, 1)
    }
}
