package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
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
        SpacerBlock.draw(
            weight,
            updateChangedFlags(height or 1),
            defaultMask,
            delayMs,
            composer,
            callback
        )
    }
}
