/*
 * Holds the arguments of one TextSmallCaption call so that a Composer can replay it later as a
 * (Composer, Int) function.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

class ConfigurationLambda(
  val `$contributionAmount`: String,
  val `$modifier`: Modifier,
  val `$offsetLeft`: Long,
  val `$offsetRight`: Int,
  val `$period`: Long,
  val `$$changed`: Int,
  val `$$default`: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * num is unused. Draws TextSmallCaption again with the captured arguments (colour and size
   * packed as Longs).
   */
  override fun invoke(composer: Composer, num: Int) {
    (@Composable {
      // The Long is reinterpreted as unsigned to build the Color, and the period field is unpacked
      // into a text unit. The inner composable is called with 1 as its changed flag.
      TextSmallCaption(`$contributionAmount`, `$modifier`, Color(`$offsetLeft`.toULong()), `$offsetRight`,
          packedTextUnit(`$period`))
    } as (Composer, Int) -> Unit)(composer, 1)
  }
}
