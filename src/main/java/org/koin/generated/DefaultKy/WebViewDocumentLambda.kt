@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

internal class WebViewDocumentLambda(
    val url: String,
    val modifier: Modifier,
    val elevation: Long,
    val title: String,
    val state: ClickData,
    val onBack: ((ClickData) -> Unit)?,
    val flags: Int,
    val padding: Int,
) : Function2<Composer?, Int, Unit>{
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // Re-runs InfoRow with the captured arguments, ignoring the incoming changed value;
        // padding is passed after the updated flags.
        InfoRow(
        url,
        modifier,
        elevation,
        title,
        state,
        onBack,
        composer,
        updateChangedFlags(flags or 1),
        padding,
        )
    }
}
