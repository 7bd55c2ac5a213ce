package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import sid.sdk.ui.models.root.ELKCustomElement
import app.runtime.RecomposeFlags.updateChangedFlags

// Re-runs renderElement with the captured arguments when its scope recomposes
class SwatchRowContent(
    private val element: ELKCustomElement,
    private val modifier: Modifier,
    private val content: @Composable () -> Unit,
    private val changed: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming flags are ignored; the stored changed flags get their lowest bit set so the
     * restarted call is not skipped.
     */
    override fun invoke(p1: Composer, flags: Int) {
        renderElement(
            element = element,
            modifier = modifier,
            content = content,
            composer = p1,
            changed = updateChangedFlags(changed or 1),
            defaultsFlags = defaultFlags
        )
    }
}
