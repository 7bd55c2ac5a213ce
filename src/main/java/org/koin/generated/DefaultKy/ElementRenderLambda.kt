package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Lambda
import app.runtime.RecomposeFlags.updateChangedFlags

/**
 * Restart lambda that re-invokes TextMuted with the captured arguments (duration holds the packed
 * text colour).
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
    (@Composable { TextMuted(key, modifier, Color(duration.toULong())) } as (Composer, Int) -> Unit)(composer, 1)
  }
}
