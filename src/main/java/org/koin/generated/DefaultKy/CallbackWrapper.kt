/*
 * Adapts an optional no-argument callback into an image-load success handler that ignores the
 * state.
 */
package org.koin.generated.DefaultKy

import coil.compose.AsyncImagePainter

internal class CallbackWrapper(
    private val callback: (() -> Unit)?,
) : (AsyncImagePainter.State.Success) -> Unit {
    override fun invoke(state: AsyncImagePainter.State.Success) {
        callback?.invoke()
    }
}
