/*
 * A pointer-input handler that listens for pinch, pan and rotation gestures and passes each one to
 * OffsetUpdater, together with the shared scale and offset states. With panZoomLock, rotation
 * counts only if it passes touch slop before pan or zoom does.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal class StateSyncCollector(
    private val scaleState: MutableState<Float>,
    private val offsetXState: MutableState<Float>,
    private val offsetYState: MutableState<Float>
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTransformGestures(
            panZoomLock = true,
            onGesture = OffsetUpdater(scaleState, offsetXState, offsetYState)
        )
    }
}
