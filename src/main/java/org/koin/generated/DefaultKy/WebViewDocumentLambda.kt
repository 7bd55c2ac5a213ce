@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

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
        // Re-runs InfoRow with the captured arguments (elevation is the packed text colour, title
        // the image address), ignoring the incoming changed value.
        (@Composable {
            InfoRow(url, modifier, Color(elevation.toULong()), title, state, onBack?.let { f -> { click: ClickData? -> if (click != null) f(click) } })
        } as (Composer, Int) -> Unit)(composer!!, 1)
    }
}
