package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

/** Recomposition entry that renders the text caption again with the captured arguments. */
class DelegatingInvokeLambda2(
    val tag: String,
    val modifier: Modifier,
    val colors: u2.k_2,
    val timeoutMillis: Long,
    val enabled: Boolean,
    val callback: (String) -> Unit,
    val flags: Int,
    val extraFlags: Int
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Setting the low bit of flags makes the restarted call recompose rather than skip.
        // extraFlags is passed through as given, and the changed argument is ignored.
        TextCaption(
            tag,
            modifier,
            colors,
            timeoutMillis,
            enabled,
            callback,
            composer,
            updateChangedFlags(flags or 1),
            extraFlags,
        )
    }
}
