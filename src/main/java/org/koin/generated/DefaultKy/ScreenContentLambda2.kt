/*
 * Composable content lambda for the ELKOfferMedium screen that remembers two actions and forwards
 * them, with the captured offer, modifier and content, to ComposeContentHelper.screenContent. Both
 * actions are built from the shared MutableState and onEvent, and the hide action also takes
 * onHide.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ScreenContentLambda2(
    private val flags: Int,
    private val state: MutableState<ELKOfferMedium.ViewState>,
    private val modifier: Modifier,
    private val onHide: () -> Unit,
    private val onEvent: (ELKOfferMedium.Event) -> Unit,
    private val content: Function2<Composer, Int, Unit>,
    private val offer: ELKOfferMedium,
) : Function2<Composer, Int, Unit>, Lambda<Unit>(2) {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer allows skipping this group
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The hide action is rebuilt when state, onEvent or onHide changed or on first composition
        // (Composer.Empty); remembered slots are read in call order, so the two blocks must keep
        // this order.
        val hideInvalid = composer.changed(state) or composer.changed(onEvent) or composer.changed(onHide)
        var hideAction = composer.rememberedValue()
        if (hideInvalid || hideAction === Composer.Empty) {
            hideAction = HideStateAction(onEvent, onHide, state)
            composer.updateRememberedValue(hideAction)
        }
        val frontInvalid = composer.changed(state) or composer.changed(onEvent)
        var frontAction = composer.rememberedValue()
        if (frontInvalid || frontAction === Composer.Empty) {
            frontAction = SetFrontStateAction(onEvent, state)
            composer.updateRememberedValue(frontAction)
        }
        // Passes flags with bits 1 to 6 kept and bits 10 to 12 moved down to bits 7 to 9; e.g.
        // 0x1c7f becomes 0x7e or 0x380 = 0x3fe.
        ComposeContentHelper.screenContent(
            offer,
            modifier,
            content,
            hideAction as () -> Unit,
            frontAction as () -> Unit,
            composer,
            (flags and 0x7e) or ((flags shr 3) and 0x380),
        )
    }
}
