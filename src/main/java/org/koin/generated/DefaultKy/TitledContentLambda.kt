package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

/**
 * Holds every TextLabel argument so the composable can be invoked again with identical inputs.
 */
class TitledContentLambda(
    val title: String,
    val modifier: Modifier,
    val shape: u2.k_2,
    val duration: Long,
    val enabled: Boolean,
    val action: (Any?) -> Unit,
    val flags: Int,
    val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // Re-runs the composable with its changed flags updated
        TextLabel(title, modifier, shape, duration, enabled, action, composer, updateChangedFlags(flags or 1), changed)
    }
}
