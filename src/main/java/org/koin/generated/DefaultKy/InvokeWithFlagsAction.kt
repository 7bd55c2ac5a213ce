/*
 * A recompose callback that calls the TextDisabled composable again with the captured tag and
 * modifier, rebuilding its colour from the packed timeout value.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.runtime.RecomposeFlags.updateChangedFlags

class InvokeWithFlagsAction(
    private val tag: String,
    private val modifier: Modifier,
    private val timeout: Long,
    private val flags: Int,
    private val mode: Int,
) : (Composer, Int) -> Unit {

    /**
     * The incoming changed argument is not passed on; the composable lambda always receives 1.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Runs TextDisabled again with the captured arguments; timeout holds the packed text colour.
        (@Composable { TextDisabled(tag, modifier, Color(timeout.toULong())) } as (Composer, Int) -> Unit)(composer, 1)
    }
}
