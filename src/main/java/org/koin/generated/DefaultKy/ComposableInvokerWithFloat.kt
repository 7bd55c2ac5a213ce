/*
 * Replays a ButtonStyle.write call with the captured arguments whenever it is invoked as a
 * (Composer, Int) -> Unit.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

class ComposableInvokerWithFloat(
    val onClick: LoadingFlagsOwner,
    val elevation: Float,
    val shape: Modifier,
    val startColor: Long,
    val endColor: Long,
    val content: (Composer, Int) -> Unit,
    val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored. The captured flags get bit 0 set before
        // updateChangedFlags, so flags 4 becomes 5.
        ButtonStyle.write(onClick, elevation, shape, startColor, endColor, content, composer, updateChangedFlags(flags or 1))
    }
}
