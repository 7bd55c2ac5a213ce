/*
 * Captures the arguments of a SpacerSurface call and replays them against a given Composer,
 * keeping the original enabled flag, modifier, spacings and flags.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import app.runtime.RecomposeFlags.updateChangedFlags

class ScreenSurfaceLambda(
    val enabled: Boolean,
    val modifier: Modifier,
    val startSpacing: Long,
    val endSpacing: Long,
    val changed: Int,
    val defaultFlags: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    operator override fun invoke(composer: Composer, changedFlags: Int) {
        // The lowest bit of the stored changed flags is set before updateChangedFlags runs, so a
        // stored value of 4 goes in as 5.
        SpacerSurface(enabled, modifier, startSpacing, endSpacing, composer, updateChangedFlags(changed or 1), defaultFlags)
    }
}
