package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

internal class ParameterizedInvoker(
    private val firstFunc: () -> Unit,
    private val secondFunc: () -> Unit,
    private val thirdFunc: () -> Unit,
    private val oneFunc: Boolean,
    private val provider: Modifier,
    private val twoFunc: Boolean,
    private val changed: Int,
    private val changed1: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, p2: Int) {
    // Setting bit 0 of changed makes BrowserHeader recompose instead of skipping. The incoming p2
    // flags are not used.
    BrowserHeader(firstFunc, secondFunc, thirdFunc, oneFunc, provider, twoFunc, composer, updateChangedFlags(changed or 1), changed1)
  }
}
