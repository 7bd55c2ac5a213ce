/*
 * Restart lambda that runs ShowStateContent again with the captured card, modifier and time. The
 * incoming flags are ignored, and changedA with its lowest bit set goes through
 * updateChangedFlags.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

internal class ShowStateLambda(
    private val infoCard: InfoCardLong,
    private val modifier: Modifier,
    private val timeMillis: Long,
    private val changedA: Int,
    private val changedB: Int,
) : Function2<Any, Any, Unit> {
    override fun invoke(composer: Any, flags: Any) {
        ShowStateContent(
            infoCard,
            modifier,
            timeMillis,
            composer as Composer,
            updateChangedFlags(changedA or 1),
            changedB
        )
    }
}
