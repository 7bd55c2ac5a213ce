package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class RowLambda(val changedFlags: Int, val defaultFlags: Int, val color: Long, val modifier: Modifier): (Composer?, Int) -> Unit {
  override fun invoke(composer: Composer?, changed: Int) {
    // Re-runs ThemedSurface.drawThemedSurface; color is packed, as the lowered caller handed it in.
    (@Composable { ThemedSurface.drawThemedSurface(Color(color.toULong()), modifier) } as (Composer, Int) -> Unit)(composer!!, 1)
  }
}
