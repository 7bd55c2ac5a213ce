package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import sid.sdk.global.models.SIDPreferences
import androidx.compose.foundation.layout.RowScope

class ButtonErrorLambda(private val preferences: SIDPreferences?) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, flags: Int) {
        if ((flags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A null preferences, texts or buttonError falls back to an empty string, so the text
            // still composes.
            val buttonError = preferences?.texts?.buttonError ?: ""
            // Defaults mask 14 sets bits 1 to 3, so the three arguments after the text use their
            // defaults instead of the passed values.
            TextWrapped(buttonError, null, 0L, 0L, composer, 0, 14)
        }
    }
}
