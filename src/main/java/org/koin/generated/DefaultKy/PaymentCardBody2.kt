/*
 * Composable column body that draws a status row in normal or reversed layout. The choice depends
 * on a captured boolean state. The outer changed bits are remapped onto the parameter slots each
 * row expects.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

class PaymentCardBody2(val function0_rememberedValue: Function0<Unit>, val modifier: Modifier, val title: String, val subtitle: String, val currency: String, val clickData: ClickData, val enabled: Boolean, val width: Long, val height: Long, val padding: Long, val backgroundColor: j1.v_2, val action: Function1<Any?, Unit>, val changed: Int, val mutableState0: MutableState<*>) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> by { scope: ColumnScope, composer: Composer, int0: Int ->
        if ((int0 and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (mutableState0.value as Boolean) {
            val composerImpl = composer
            // The two branches use distinct group keys so that flipping the state does not reuse
            // the other branch's slots.
            composerImpl.startReplaceableGroup(-639532253)
            // The remembered callback runs only on this branch, before StatusRow.
            function0_rememberedValue()
            // Changed flags of this lambda remapped onto the parameter slots of StatusRow
            val shifted = changed shl 9
            // Bits 7–9 of changed land at bits 1–3, and bits 10–18 land at bits 19–27. For
            // example, changed = 0x400 gives shifted = 0x80000, which passes the 0x380000 mask.
            StatusRow((changed shr 6 and 0xe) or (shifted and 0x380000) or (shifted and 0x1c00000) or (shifted and 0xe000000), 0, width, height, padding, composerImpl, modifier, backgroundColor, title, subtitle, currency, action, clickData, enabled)
            // Must pair with the start call above, or the composer's group nesting breaks.
            composerImpl.endReplaceGroup()
        } else {
            val composerImpl = composer
            composerImpl.startReplaceableGroup(-639531853)
            // Bits 10–18 of changed move to bits 16–24, and bits 7–9 move to bits 28–30.
            StatusRowReversed((changed shl 6 and 0x1ff0000) or (changed shl 21 and 0x70000000), 0, width, height, padding, composerImpl, modifier, backgroundColor, title, subtitle, currency, action, clickData, enabled)
            composerImpl.endReplaceGroup()
        }
    }
