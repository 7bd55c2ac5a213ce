package sid.sdk.ui.utils.extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import org.koin.generated.DefaultKy.ShimmerModifierFactory

/** Shimmer (a moving highlight) over the element, to show that its content is loading. */
fun Modifier.shimmerEffect(): Modifier = composed { ShimmerModifierFactory.shimmer(this) }
