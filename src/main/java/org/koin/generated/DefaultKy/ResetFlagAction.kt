/*
 * Image-load success handler that sets the captured flag to false and ignores the painter state.
 */
package org.koin.generated.DefaultKy

import coil.compose.AsyncImagePainter

import androidx.compose.runtime.MutableState

internal class ResetFlagAction(
    private val flag: MutableState<Boolean>,
) : (AsyncImagePainter.State.Success) -> Unit {
    override fun invoke(state: AsyncImagePainter.State.Success) {
        flag.value = false
    }
}
