/*
 * When invoked with a successful AsyncImagePainter state, it sets the shared boolean state to
 * true, so it can act as an image-load success callback.
 */
package org.koin.generated.DefaultKy

import coil.compose.AsyncImagePainter

import androidx.compose.runtime.MutableState

public class SetExpandedLambda(
    @JvmField val expandedState: MutableState<Boolean>
) : (AsyncImagePainter.State.Success) -> Unit {
    override fun invoke(value: AsyncImagePainter.State.Success) {
        expandedState.value = true
    }
}
