/*
 * Lambda that re-runs HtmlTextRenderer.renderHtml with the captured text, modifier, event handler
 * and default mask. It passes on the Composer it receives.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

internal class ScreenContentLambda3(
    private val `$textInfo`: ELKTextInfo,
    private val `$modifier`: Modifier,
    private val `$onEvent`: (Any?) -> Unit,
    private val `$changed`: Int,
    private val `$default`: Int,
) : kotlin.jvm.internal.Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        HtmlTextRenderer.renderHtml(
            textInfo = `$textInfo`,
            modifier = `$modifier`,
            onEvent = `$onEvent`,
            composer = composer,
            changed = updateChangedFlags(`$changed` or 1),
            default = `$default`
        )
    }
}
