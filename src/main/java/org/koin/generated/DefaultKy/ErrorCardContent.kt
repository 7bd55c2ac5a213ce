package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import sid.sdk.global.models.SIDPreferences

class ErrorCardContent(val modifier: c1.p_2, val callToActionTitle: SIDPreferences, val addElevation: Boolean, val onActionClick: Function1<Any?, Unit>, val onDismiss: () -> Unit, val width: Int, val dp: Int) : Lambda<Unit>(2), Function2<q0.o_2, Int, Unit> by { composer: q0.o_2, changed: Int ->
        ErrorCard(modifier, callToActionTitle, addElevation, onActionClick, onDismiss, composer, q0.b_2.q(width or 1), dp)
    }
