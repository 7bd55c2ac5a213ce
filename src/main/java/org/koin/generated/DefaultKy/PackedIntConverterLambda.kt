package org.koin.generated.DefaultKy

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** Maps a size to an offset of zero horizontally and its height vertically. */
object PackedIntConverterLambda : (IntSize) -> IntOffset {
    /**
     * A 300×120 size gives IntOffset(0, 120), one full height down.
     */
    override operator fun invoke(size: IntSize): IntOffset = IntOffset(0, size.height)
}
