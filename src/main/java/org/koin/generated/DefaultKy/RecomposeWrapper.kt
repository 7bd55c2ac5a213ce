/*
 * A recompose lambda that calls UserInfoPanel again with the captured model, modifier, content and
 * default flags, and ignores the Int it receives. It sets the lowest bit of the stored changed
 * flags and passes them through updateChangedFlags.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

internal class RecomposeWrapper(
    private val state: UserInfoMiniModel,
    private val modifier: Modifier,
    private val content: (Composer, Int) -> Unit,
    private val changed: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        UserInfoPanel(state, modifier, content, composer, updateChangedFlags(changed or 1), defaultFlags)
    }
}
