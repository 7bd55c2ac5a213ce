/*
 * Runs as a layout callback. It turns each measured height into Dp using the captured density and
 * writes it to the shared state only when the new value is larger, so the state never goes down.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class MaxWidthUpdater(
    @JvmField val density: Density,
    @JvmField val maxWidthState: MutableState<Dp>
) : Function1<LayoutCoordinates, Unit> {
    // Keeps the largest measured height seen so far.
    override fun invoke(coordinates: LayoutCoordinates) {
        val dp: Dp = with(density) { coordinates.size.height.toDp() }
        // For example, with the state at 40.dp, a new height of 32.dp leaves it at 40.dp.
        if (maxWidthState.value < dp) {
            maxWidthState.value = dp
        }
    }
}
