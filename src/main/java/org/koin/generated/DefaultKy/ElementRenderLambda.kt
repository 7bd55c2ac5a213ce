package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import app.runtime.RecomposeFlags.updateChangedFlags

/**
 * Restart lambda that re-invokes TextMuted with the captured arguments. OR-ing 1 into changed
 * forces it to run rather than skip.
 */
public class ElementRenderLambda(
  val key: String,
  val modifier: Modifier,
  val duration: Long,
  val changed: Int,
  val defaultFlags: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, value: Int) {
    TextMuted(
      key,
      modifier,
      duration,
      composer,
      updateChangedFlags(changed or 1),
      defaultFlags,
    )
  }
}
