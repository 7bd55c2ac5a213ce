/*
 * A restart lambda that redraws CardLayout.renderCard from the captured modifier, colour and
 * minimum height, passing 1 as the changed flags.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * padding holds a raw dp value and timeout a colour's packed bits; both are rebuilt into Dp and
 * Color on each call.
 */
class ModifierWrapperLambda(
    val padding: Float,
    val flags: Int,
    val repeat: Int,
    val timeout: Long,
    val modifier: Modifier
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Draws the loader again with the captured arguments (the packed colour unpacked).
        (@Composable { CardLayout.renderCard(modifier, Color(timeout.toULong()), Dp(padding)) } as (Composer, Int) -> Unit)(composer, 1)
    }

}
