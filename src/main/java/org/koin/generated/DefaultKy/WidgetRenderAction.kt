package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

class WidgetRenderAction(
    val name: String,
    val block: Modifier,
    val flags: Int,
    val mode: Int,
) : (Composer, Int) -> Unit {
    /**
     * flags get bit 0 set before passing on, and the incoming Int is ignored.
     */
    override operator fun invoke(composer: Composer, traceCode: Int) {
        TextHelper(name, block, composer, updateChangedFlags(flags.or(1)), mode)
    }
}
