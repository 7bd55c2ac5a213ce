/*
 * Keeps BrowserHeader's arguments so the header can be drawn again later with a given Composer.
 * The stored changed values are not passed on. The header lambda is always called with a fixed
 * second argument of 1, whatever flags the caller supplies.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ParameterizedInvoker(
    private val onBack: () -> Unit,
    private val onClose: () -> Unit,
    private val title: () -> String,
    private val showBack: Boolean,
    private val modifier: Modifier,
    private val showDivider: Boolean,
    private val changed: Int,
    private val changed1: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, flags: Int) {
    // Re-runs BrowserHeader with the captured arguments; the incoming
    // flags are not used.
    (@Composable { BrowserHeader(onBack, onClose, title, showBack, modifier, showDivider) } as (Composer, Int) -> Unit)(composer, 1)
  }
}
