/*
 * Holds the arguments of one ErrorCard call and replays them each time it is invoked with a
 * Composer.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import sid.sdk.global.models.SIDPreferences
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

/**
 * The captured width, with its lowest bit set, goes through updateChangedFlags as ErrorCard's
 * changed-flags argument, while the flags passed to this lambda are ignored.
 */
class ErrorCardContent(val modifier: Modifier, val callToActionTitle: SIDPreferences, val addElevation: Boolean, val onActionClick: Function1<Any?, Unit>, val onDismiss: () -> Unit, val width: Int, val dp: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> by { composer: Composer, changed: Int ->
        ErrorCard(modifier, callToActionTitle, addElevation, onActionClick, onDismiss, composer, updateChangedFlags(width or 1), dp)
    }
