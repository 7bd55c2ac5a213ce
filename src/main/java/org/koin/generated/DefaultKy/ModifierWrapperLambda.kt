package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

class ModifierWrapperLambda(
    val padding: Float,
    val flags: Int,
    val repeat: Int,
    val timeout: Long,
    val modifier: Modifier
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Setting bit 1 makes renderCard keep the passed values instead of reapplying defaults,
        // unless x() holds.
        CardLayout.renderCard(padding, updateChangedFlags(flags or 1), repeat, timeout, composer, modifier)
    }

}
