/*
 * Composable restart callback that calls drawLabel with the captured arguments and ignores the
 * incoming changed value. The lowest bit of flags is set before the flags pass through
 * updateChangedFlags.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

class FlagsApplierLambda(
    val level: Int,
    val flags: Int,
    val limit: Int,
    val modifier: Modifier,
    val label: String,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        drawLabel(
            level,
            updateChangedFlags(flags or 1),
            limit,
            composer,
            modifier,
            label
        )
    }
}
