/*
 * Recomposition callback that draws ShimmerPlaceholderLayout again with the modifier it captured,
 * so a restarted group repeats the same call.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import app.runtime.RecomposeFlags.updateChangedFlags

class ComposableModifierLambda(
    private val modifier: Modifier,
    private val changed: Int,
    private val flags: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    /**
     * Calls the layout with a fixed 1 as the changed argument, whatever int the caller passed in.
     */
    override fun invoke(
        composer: Composer,
        ignored: Int,
    ) {
        // Draws ShimmerPlaceholderLayout again with the captured modifier.
        (@Composable { ShimmerPlaceholderLayout(modifier) } as (Composer, Int) -> Unit)(composer, 1)
    }
}
