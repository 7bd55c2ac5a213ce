/*
 * Sets the held Compose Boolean state to true whenever it is invoked with an image painter error
 * state.
 */
package org.koin.generated.DefaultKy

import coil.compose.AsyncImagePainter
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class SetTrueAction(
  val state: MutableState<Boolean>,
) : Lambda<Unit>(1), (AsyncImagePainter.State.Error) -> Unit {
  public override fun invoke(it: AsyncImagePainter.State.Error) {
    state.value = true
    return
  }
}
