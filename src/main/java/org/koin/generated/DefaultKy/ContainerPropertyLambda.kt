/*
 * A restart lambda that redraws TextFooter from the captured name, modifier and colour, passing 1
 * as the changed flags instead of the value it receives.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.runtime.RecomposeFlags.updateChangedFlags

/**
 * timeout must hold a Color's packed bits, because invoke rebuilds the colour with
 * Color(timeout.toULong()).
 */
class ContainerPropertyLambda(
    val name: String,
    val modifier: Modifier,
    val timeout: Long,
    val flags: Int,
    val retries: Int
) : (Composer, Int) -> Unit {
    /**
     * Runs TextFooter again with the captured arguments; timeout holds the packed text colour.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        (@Composable { TextFooter(name, modifier, Color(timeout.toULong())) } as (Composer, Int) -> Unit)(composer, 1)
    }

}
