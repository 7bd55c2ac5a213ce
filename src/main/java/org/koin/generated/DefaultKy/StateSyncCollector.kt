package org.koin.generated.DefaultKy

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Pointer-input block that forwards transform gestures to OffsetUpdater with the three states.
 */
internal class StateSyncCollector<T>(
    private val loadingState: MutableState<Boolean>,
    private val itemsState: MutableState<List<T>>,
    private val expandedState: MutableState<Boolean>
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        // With panZoomLock, rotation counts only if its slop is passed before pan or zoom.
        scope.detectTransformGestures(
            panZoomLock = true,
            onGesture = OffsetUpdater(loadingState, itemsState, expandedState)
        )
    }
}
