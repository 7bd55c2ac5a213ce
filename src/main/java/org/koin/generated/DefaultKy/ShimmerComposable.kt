/*
 * Compose content lambda for a column scope that fills the available space with a Spacer carrying
 * shimmerEffect, unless the changed bits let it skip.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import sid.sdk.ui.utils.extensions.shimmerEffect
import androidx.compose.foundation.layout.ColumnScope

object ShimmerComposable : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val columnScope = scopeArg as ColumnScope
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // Example: changed 16 gives 16 and 81 = 16, so a skipping composer jumps to the group end.
        // Changed 0 gives 0 and always draws.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            (@Composable { Spacer(Modifier.fillMaxSize().shimmerEffect()) } as (Composer, Int) -> Unit)(composer, 1)
        }
        return Unit
    }
}
