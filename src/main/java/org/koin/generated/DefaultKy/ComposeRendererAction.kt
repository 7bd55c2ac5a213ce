/*
 * Compose callback that re-runs PaddedBackgroundBox.drawPaddedBox with its captured arguments,
 * setting the lowest bit of flags before updateChangedFlags; the incoming Int is ignored.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

class ComposeRendererAction(
    val flags: Int,
    val mode: Int,
    val timeout: Long,
    val settings: Modifier,
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, traceCode: Int) {
        PaddedBackgroundBox.drawPaddedBox(updateChangedFlags(flags.or(1)), mode, timeout, composer, settings)
    }
}
