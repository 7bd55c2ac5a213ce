package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

class RowLambda(val changedFlags: Int, val defaultFlags: Int, val color: Long, val modifier: Modifier): (Composer?, Int) -> Unit {
  override fun invoke(p1: Composer?, p2: Int) {
    // Bit 0 of the changed flags is set before they pass through updateChangedFlags. defaultFlags
    // is passed through unchanged; color is packed, as ThemedSurface hands it in.
    ThemedSurface.drawThemedSurface(updateChangedFlags(changedFlags or 1), defaultFlags, color, p1!!, modifier)
  }
}
