package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import app.runtime.RecomposeFlags.updateChangedFlags

/**
 * Same restart pattern for PaddedBackgroundBox.drawPaddedBox (same argument order as ComposeRendererAction). The Int argument is ignored, and changed or 1 forces
 * re-execution.
 */
public class ElementContentLambda(
  val changed: Int,
  val defaultFlags: Int,
  val duration: Long,
  val modifier: Modifier,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, value: Int) {
    PaddedBackgroundBox.drawPaddedBox(
      updateChangedFlags(changed or 1),
      defaultFlags,
      duration,
      composer,
      modifier,
    )
  }
}
