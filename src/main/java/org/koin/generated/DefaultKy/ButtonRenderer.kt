/*
 * Holds the arguments of a ButtonContent call and, as a two-argument Composer lambda, calls
 * ButtonContent again with text, modifier, enabled and onClick when invoked.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

/**
 * Restarts [ButtonContent] with the captured arguments on recomposition.
 */
class ButtonRenderer(
    @JvmField val text: String,
    @JvmField val modifier: Modifier,
    @JvmField val enabled: Boolean,
    @JvmField val onClick: (Any?) -> Unit,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Draws ButtonContent again with the captured arguments.
        (@Composable { ButtonContent(text, modifier, enabled, onClick) } as (Composer, Int) -> Unit)(composer, 1)
    }
}
