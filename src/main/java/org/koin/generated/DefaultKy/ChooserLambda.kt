/*
 * Composable content that remembers two callbacks built from state1 and passes them to
 * DocumentScreen, together with the caller's modifier and click handlers. Each remembered slot is
 * rebuilt when the composer reports state1 changed or when the slot is still empty.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

class ChooserLambda(val state1: MutableState<String>, val modifier: Modifier, val onClick: () -> Unit, val onLongClick: () -> Unit, val flags: Int): Function3<v.k_2, Composer, Int, Unit> {
  override fun invoke(p0: v.k_2, p1: Composer, p2: Int) {
      // both callbacks are remembered per state instance
      val showChanged = p1.changed(state1)
      var showClearSearchAction = p1.rememberedValue()
      if (showChanged || showClearSearchAction === Composer.Empty) {
        showClearSearchAction = ShowClearSearchAction(state1)
        p1.updateRememberedValue(showClearSearchAction)
      }
      // Each changed/rememberedValue pair uses its own composer slots, so these two pairs must
      // keep the same order on every composition.
      val clearChanged = p1.changed(state1)
      var onClearTextClick = p1.rememberedValue()
      if (clearChanged || onClearTextClick === Composer.Empty) {
        onClearTextClick = ClearSearchText(state1)
        p1.updateRememberedValue(onClearTextClick)
      }
      DocumentScreen(
        showClearSearchAction as () -> Unit,
        modifier,
        onClick,
        onClearTextClick as () -> Unit,
        null,
        null,
        null,
        null,
        onLongClick,
        p1,
        flags and 0xe0003f0,
        240
      )

  }
}
