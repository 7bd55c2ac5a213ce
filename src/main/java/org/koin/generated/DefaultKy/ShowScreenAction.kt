/*
 * Holds the arguments of one SpacerBlock call so that the Compose runtime can run that call again
 * with a Composer.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

internal class ShowScreenAction(
    private val weight : Float,
    private val height : Int,
    private val defaultMask : Int,
    private val delayMs : Long,
    private val callback : Modifier,
) : (Composer, Int) -> Unit {
    override fun invoke(composer : Composer, changed : Int) {
        // Draws SpacerBlock again: weight is its thickness in dp, delayMs its packed colour.
        (@Composable { SpacerBlock(callback, Dp(weight), Color(delayMs.toULong())) } as (Composer, Int) -> Unit)(composer, 1)
    }
}
