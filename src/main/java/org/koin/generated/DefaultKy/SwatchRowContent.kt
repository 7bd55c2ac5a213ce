package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import sid.sdk.ui.models.root.ELKCustomElement

// Re-runs renderElement with the captured arguments when its scope recomposes
class SwatchRowContent(
    private val element: ELKCustomElement,
    private val modifier: Modifier,
    private val content: Function2<Composer, Int, Unit>?,
    private val changed: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming flags are ignored; renderElement runs again with the captured arguments.
     */
    override fun invoke(p1: Composer, flags: Int) {
        (@Composable { renderElement(element, modifier, content) } as (Composer, Int) -> Unit)(p1, 1)
    }
}
