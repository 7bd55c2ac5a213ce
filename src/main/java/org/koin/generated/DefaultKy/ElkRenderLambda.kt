/*
 * Wraps an error screen call in a composable function object; the stored error, preferences,
 * modifier, flag and callback are applied only when it is invoked.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import sid.sdk.global.models.SIDErrorTypes
import sid.sdk.global.models.SIDPreferences

internal class ElkRenderLambda(private val errorTypes: SIDErrorTypes?, private val preferences: SIDPreferences?, private val modifier: Modifier, private val weight: Float, private val isActionEnable: Boolean, private val onspi: () -> Unit) : @Composable () -> Unit {
    @Composable override fun invoke() {
        // The Float weight is wrapped as a Dp before it is passed on.
        ErrorScreen(errorTypes, preferences, modifier, Dp(weight), isActionEnable, onspi)
    }
}
