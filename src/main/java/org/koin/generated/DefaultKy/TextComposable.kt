package org.koin.generated.DefaultKy

/**
 * Shows text in the given color at Dimens.textSize; bits of changed are forwarded to the text
 * call.
 */
class TextComposable(
    val text: String,
    val color: Long,
    val changed: Int,
) : (d0.y0_2, q0.o_2, Int) -> Unit {
  override fun invoke(scope: d0.y0_2, composer: q0.o_2, flags: Int) {
    if ((flags and 0x51) == 16 && (composer as q0.t_2).z()) {
      (composer as q0.t_2).Q()
    } else {
      androidx.compose.material3.e0_2.b(text, null, color, Dimens.textSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
          (changed shr 12 and 0xe) or 0xc00 or (changed shr 9 and 0x380), 0, 131058)
    }
  }
}
