package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import sid.sdk.ui.utils.extensions.shimmerEffect

/**
 * Draws a single shimmering placeholder box inside a column.
 */
@Composable
fun ColumnScope.ShimmerContent() {
    Box(
        modifier = c_2.c.shimmerEffect()
    )
}
