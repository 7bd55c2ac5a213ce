package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

class ComposeStyleLambda(
    private val title: String,
    private val modifier: Modifier,
    private val width: Float,
    private val subtitle: String,
    private val height: Float,
    private val shape: z1.j,
    private val elevation: Float,
    private val colors: j1.v_2,
    private val background: Long,
    private val contentDescription: String,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * Restarts [UserAvatar] with the captured arguments.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // The flags argument is ignored. The captured changed mask is reused with bit 0 set to
        // force the restart, and defaults passes through unchanged.
        UserAvatar(
            title, modifier, width, subtitle, height, shape, elevation, colors, background, contentDescription,
            composer, updateChangedFlags(changed or 1), defaults
        )
    }
}
