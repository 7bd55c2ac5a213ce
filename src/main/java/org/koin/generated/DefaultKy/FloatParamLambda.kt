package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

/**
 * Runs [fillBox] again when its recompose scope restarts.
 */
class FloatParamLambda(
    val weight: Float,
    val changed: Int,
    val defaults: Int,
    val cacheSize: Long,
    val modifier: Modifier,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedArg: Int) {
        // Only changed gets the force bit. defaults passes through unchanged, and changedArg is
        // ignored.
        fillBox(weight, updateChangedFlags(changed or 1), defaults, cacheSize, composer, modifier)
    }
}
