package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import sid.sdk.ui.utils.extensions.shimmerEffect
import androidx.compose.foundation.layout.ColumnScope

object ShimmerComposable : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as ColumnScope
        val category = p2 as Composer
        val composer = (p3 as Number).toInt()
        // The body is skipped only when the masked flags equal 16 and the composer allows
        // skipping.
        if ((composer and 81) == 16 && category.skipping) {
            category.skipToGroupEnd()
        } else {
            (@Composable { Spacer(Modifier.fillMaxSize().shimmerEffect()) } as (Composer, Int) -> Unit)(category, 1)
        }
        return Unit
    }
}
