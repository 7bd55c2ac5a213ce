/*
 * Keeps the arguments of one ELKScreen call so the screen can be composed again when its scope
 * restarts. The stored changed value, with bit 1 set, goes through updateChangedFlags, while flags
 * is passed through unchanged as the last argument.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import sid.sdk.elk.presentation.container.models.ELKContainerParameters
import sid.sdk.ui.screens.compose.elk.root.ELKScreen
import app.runtime.RecomposeFlags.updateChangedFlags

/**
 * Runs [ELKScreen] again when its recompose scope restarts.
 */
class ElkScreenLambda(
    val modifier: Modifier,
    val onAction: () -> Unit,
    val parameters: ELKContainerParameters,
    val changed: Int,
    val flags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedArg: Int) {
        ELKScreen(modifier, onAction, parameters, composer, updateChangedFlags(changed or 1), flags)
    }
}
