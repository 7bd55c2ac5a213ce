/*
 * Calls f(180f) on the given layer when flipped is true, otherwise e(180f).
 */
package org.koin.generated.DefaultKy

import ui.graphics.j0_2

internal class Rotate180Action(
  private val flipped: Boolean,
) : Function1<j0_2, Unit> {
  override fun invoke(layer: j0_2) {
    if (this.flipped) {
      layer.f(180f)
    } else {
      layer.e(180f)
    }
  }
}
