/*
 * A composable placeholder drawn inside a column: a single Box that fills all available space and
 * is painted with the shimmer effect modifier.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sid.sdk.ui.utils.extensions.shimmerEffect

@Composable
fun ColumnScope.ShimmerContent() {
    Box(
        modifier = Modifier.fillMaxSize().shimmerEffect()
    )
}
