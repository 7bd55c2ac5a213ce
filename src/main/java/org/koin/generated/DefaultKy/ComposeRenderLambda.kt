/*
 * Restart function for WidgetRenderer.render: it holds every argument of one render call and
 * replays them against whatever composer it is invoked with, ignoring the incoming flags.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

class ComposeRenderLambda(
    val item: ELKHotKey,
    val modifier: Modifier,
    val textShadow: Long,
    val tonePreset: j1.v_2,
    val value: (Composer, Int) -> Unit,
    val factory: Int,
    val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        // The field named factory, with its lowest bit set, goes through updateChangedFlags as the
        // first flags argument, while the field named changed is passed through unchanged.
        WidgetRenderer.render(
            item,
            modifier,
            textShadow,
            tonePreset,
            value,
            composer,
            updateChangedFlags(factory or 1),
            changed
        )
    }
}
