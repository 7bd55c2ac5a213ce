package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.runtime.RecomposeFlags.updateChangedFlags

/** Recomposition entry that renders the text caption again with the captured arguments. */
class DelegatingInvokeLambda2(
    val tag: String,
    val modifier: Modifier,
    val colors: TextAlign,
    val timeoutMillis: Long,
    val enabled: Boolean,
    val callback: (String) -> Unit,
    val flags: Int,
    val extraFlags: Int
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // timeoutMillis holds the packed text colour.
        (@Composable {
            TextCaption(tag, modifier, colors, Color(timeoutMillis.toULong()), enabled, callback)
        } as (Composer, Int) -> Unit)(composer, 1)
    }
}
