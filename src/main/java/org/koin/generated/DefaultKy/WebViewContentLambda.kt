/*
 * Re-invokes UserInfoRow with the captured scope, elevation, modifier, colours and onClick, using
 * the given Composer. The incoming changed value is ignored; instead, the stored flags with the
 * lowest bit set are passed through updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

internal class WebViewContentLambda(
    val scope : UserInfoMiniModel,
    val elevation: Float,
    val modifier: Modifier,
    val backgroundColor: Long,
    val contentColor: Long,
    val borderColor: Long,
    val onClick: Function2<Composer?, Int, Unit>,
    val flags: Int,
) : Function2<Composer?, Int, Unit>{
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        UserInfoRow(
        scope,
        elevation,
        modifier,
        backgroundColor,
        contentColor,
        borderColor,
        onClick,
        composer,
        updateChangedFlags(flags or 1),
        )
    }
}
