package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.runtime.RecomposeFlags.updateChangedFlags

class RowLambda(val changedFlags: Int, val defaultFlags: Int, val color: Color, val modifier: Modifier): (Composer?, Int) -> Unit {
  override fun invoke(p1: Composer?, p2: Int) {
    // Bit 0 of the changed flags is set before they pass through updateChangedFlags. defaultFlags
    // is passed through unchanged.
    rememberThemedImagePainter(updateChangedFlags(changedFlags or 1), defaultFlags, color, p1, modifier)
  }
}
