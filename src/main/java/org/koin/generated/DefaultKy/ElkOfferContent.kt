package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

// Re-runs the offer content with the captured arguments when its scope is recomposed
class ElkOfferContent(
    val offer: ELKOfferMedium,
    val modifier: Modifier,
    val content: (Composer, Int) -> Unit,
    val callback: () -> Unit,
    val changed: Int,
    val defaults: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Setting bit 0 of the saved flags makes the callee recompose instead of skipping. The
        // incoming changedFlags are not used.
        ComposeContentHelper.render(offer, modifier, content, callback, composer, updateChangedFlags(changed or 1), defaults)
    }
}
