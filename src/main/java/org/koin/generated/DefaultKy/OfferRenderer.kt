/*
 * Composable lambda that draws offerId through TextWrapped with its captured arguments. It always
 * passes the flags with bit 1 set through updateChangedFlags, and passes the captured changed
 * value as changed1.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

internal class OfferRenderer(
    private val offerId: String,
    private val modifier: Modifier,
    private val startMs: Long,
    private val endMs: Long,
    private val flags: Int,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, rawChanged: Int) {
        TextWrapped(
            text = offerId,
            modifier = modifier,
            visible = startMs,
            onClick = endMs,
            composer = composer,
            changed = updateChangedFlags(flags or 1),
            changed1 = changed
        )
    }

}
