package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ParameterizedInvoker(
    private val firstFunc: () -> Unit,
    private val secondFunc: () -> Unit,
    private val thirdFunc: () -> String,
    private val oneFunc: Boolean,
    private val provider: Modifier,
    private val twoFunc: Boolean,
    private val changed: Int,
    private val changed1: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, p2: Int) {
    // Re-runs BrowserHeader with the captured arguments (thirdFunc is its title); the incoming p2
    // flags are not used.
    (@Composable { BrowserHeader(firstFunc, secondFunc, thirdFunc, oneFunc, provider, twoFunc) } as (Composer, Int) -> Unit)(composer, 1)
  }
}
