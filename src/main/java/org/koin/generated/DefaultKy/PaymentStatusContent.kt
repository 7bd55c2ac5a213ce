/*
 * Composed modifier that wraps the incoming modifier through androidx.compose.foundation.a_2.d. It
 * passes a remembered b0.i_2 instance and a ValueStateUpdater built from the captured content,
 * info card, click data and shared state.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

internal class PaymentStatusContent(
    private val content: Function2<Any, Any, Unit>,
    private val infoCard: InfoCardLong,
    private val clickData: ClickData,
    private val state: MutableState<Any>,
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(it: Modifier, composer: Composer, changed: Int): Modifier {
        startComposedGroup(changed, it, "\$this\$composed", composer, 134775515)
        val composerImpl = composer
        // The slot value is reused. A new interaction source is built only when the slot holds
        // Composer.Empty, so later passes keep the same instance.
        val remembered = composerImpl.rememberedValue()
        val mutableInteractionSource =
            (if (remembered == Composer.Empty) w4.u_2.b(composerImpl) else remembered) as b0.i_2
        val result = androidx.compose.foundation.a_2.d(it, mutableInteractionSource,
            null,
            false,
            ValueStateUpdater(
                content,
                infoCard,
                clickData,
                state
            ),
            28
        )
        // Closes the group opened by startComposedGroup, so it must run before returning to keep
        // the composer's groups balanced.
        composerImpl.endReplaceGroup()
        return result
    }
}
