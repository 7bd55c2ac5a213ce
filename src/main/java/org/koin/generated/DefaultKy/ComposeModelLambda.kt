/*
 * Captures the arguments of one ClickHost.item call, including the timeout, and calls
 * ClickHost.item again with them whenever invoked with a composer.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

class ComposeModelLambda(
    private val model: ELKPhoneBlock,
    private val modifier: Modifier,
    private val timeout: Long,
    private val content: Function2<Composer, Int, Unit>,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * Restarts [ClickHost.item] with the captured arguments.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are unused, and changed gets its lowest bit set first.
        ClickHost.item(model, modifier, timeout, content, composer, updateChangedFlags(changed or 1), defaults)
    }
}
