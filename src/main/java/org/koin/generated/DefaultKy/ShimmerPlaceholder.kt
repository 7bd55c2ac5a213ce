package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sid.sdk.ui.utils.extensions.shimmerEffect

/** Fills the available space with a shimmering placeholder. */
val ShimmerPlaceholder: @Composable ColumnScope.() -> Unit = {
    Spacer(modifier = Modifier.fillMaxSize().shimmerEffect())
}
