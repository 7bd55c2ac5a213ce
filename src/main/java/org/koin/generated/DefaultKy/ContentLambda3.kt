/*
 * A composable callback that draws SpacerComposable with the captured modifier. It always passes 1
 * as the changed argument.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

internal class ContentLambda3(
    private val modifier: Modifier,
    private val changedBits: Int,
    private val extraFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Recomposes SpacerComposable with the captured modifier.
        (@Composable { SpacerComposable(modifier = modifier) } as (Composer, Int) -> Unit)(composer, 1)
    }
}
