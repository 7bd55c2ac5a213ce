package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda

class PaymentCardBody2(val function0_rememberedValue: Function0<Unit>, val modifier: c1.p_2, val title: String, val subtitle: String, val currency: String, val clickData: ClickData, val enabled: Boolean, val width: Long, val height: Long, val padding: Long, val backgroundColor: j1.v_2, val action: Function1<Any?, Unit>, val changed: Int, val mutableState0: q0.e1_2<*>) : Lambda<Unit>(3), Function3<d0.z_2, q0.o_2, Int, Unit> by { scope: d0.z_2, composer: q0.o_2, int0: Int ->
        if ((int0 and 0x51) == 16 && (composer as q0.t_2).z()) {
            composer.Q()
        } else if (mutableState0.value as Boolean) {
            val composerImpl = composer as q0.t_2
            // Each branch opens with its own W key and is closed by p(false) before it ends, so
            // the calls stay paired.
            composerImpl.W(-639532253)
            function0_rememberedValue()
            // Changed flags of this lambda remapped onto the parameter slots of StatusRow
            val shifted = changed shl 9
            // Bits 7-9 of changed land on bits 1-3, and bits 10-18 land on bits 19-27. For
            // example, changed 0x400 gives 0x80000.
            StatusRow((changed shr 6 and 0xe) or (shifted and 0x380000) or (shifted and 0x1c00000) or (shifted and 0xe000000), 0, width, height, padding, composerImpl, modifier, backgroundColor, title, subtitle, currency, action, clickData, enabled)
            composerImpl.p(false)
        } else {
            val composerImpl = composer as q0.t_2
            composerImpl.W(-639531853)
            // Bits 10-18 land on 16-24 and bits 7-9 on 28-30. For example, changed 0x80 gives
            // 0x10000000.
            StatusRowReversed((changed shl 6 and 0x1ff0000) or (changed shl 21 and 0x70000000), 0, width, height, padding, composerImpl, modifier, backgroundColor, title, subtitle, currency, action, clickData, enabled)
            composerImpl.p(false)
        }
    }
