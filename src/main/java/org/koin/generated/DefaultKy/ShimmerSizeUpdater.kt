package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

/** Keeps the last measured size of the shimmering element in its state. */
class ShimmerSizeUpdater(private val size: MutableState<IntSize>) : (IntSize) -> Unit {
    override fun invoke(newSize: IntSize) {
        size.value = newSize
    }
}
