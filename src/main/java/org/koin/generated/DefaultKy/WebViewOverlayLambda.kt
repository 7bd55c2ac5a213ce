/*
 * Re-invokes UserInfoContent with the captured scope, modifier and elevation on the given
 * Composer. The incoming changed value is ignored, and the stored flags with the lowest bit set
 * are passed through updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

internal class WebViewOverlayLambda(
    val scope: UserInfoMiniModel,
    val modifier: Modifier,
    val elevation: Long,
    val flags: Int,
) : Function2<Composer?, Int, Unit>{
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        UserInfoContent(
        scope,
        modifier,
        elevation,
        composer,
        updateChangedFlags(flags or 1),
        )
    }
}
