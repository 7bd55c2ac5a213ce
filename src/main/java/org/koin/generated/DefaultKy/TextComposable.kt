/*
 * A row-scoped lambda that passes the stored text, the colour and Dimens.textSize to e0_2.b. It
 * builds the callee's flags from bits shifted out of the captured changed mask.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

class TextComposable(
    val text: String,
    val color: Long,
    val changed: Int,
) : (RowScope, Composer, Int) -> Unit {
  override fun invoke(scope: RowScope, composer: Composer, flags: Int) {
    // If the flags masked with 0x51 equal 16 and the composer is skipping, the group is skipped.
    // For example, flags 0x10 skip, while 0x11 run the call.
    if ((flags and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      androidx.compose.material3.e0_2.b(text, null, color, Dimens.textSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
          (changed shr 12 and 0xe) or 0xc00 or (changed shr 9 and 0x380), 0, 131058)
    }
  }
}
