/*
 * Image error callback that sets the shared Boolean state to true; the error details are ignored.
 */
package org.koin.generated.DefaultKy

import coil.compose.AsyncImagePainter

import androidx.compose.runtime.MutableState

class FlagSetterAction(
    val flag: MutableState<Boolean>
) : (AsyncImagePainter.State.Error) -> Unit {
    override operator fun invoke(event: AsyncImagePainter.State.Error) {
        flag.value = true
    }
}
