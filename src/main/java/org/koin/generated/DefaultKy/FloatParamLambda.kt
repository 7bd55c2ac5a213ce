package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Runs [fillBox] again when its recompose scope restarts (weight is the width in dp, cacheSize the
 * packed colour).
 */
class FloatParamLambda(
    val weight: Float,
    val changed: Int,
    val defaults: Int,
    val cacheSize: Long,
    val modifier: Modifier,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedArg: Int) {
        (@Composable { fillBox(modifier, Dp(weight), Color(cacheSize.toULong())) } as (Composer, Int) -> Unit)(composer, 1)
    }
}
