package org.koin.generated.DefaultKy

import app.compose.layout.y0_2
import ui.graphics.u_2
import app.callbacks2.o_2
import app.callbacks2.t_2
import sid.sdk.global.models.SIDPreferences

class ErrorButtonContent(
    @JvmField val preferences: SIDPreferences?
) : Function3<y0_2, o_2, Int, Unit> {

    override fun invoke(scope: y0_2, composer: o_2, changed: Int) {
        // Skips recomposition when nothing relevant changed.
        if ((changed and 0x51) == 16 && (composer as t_2).z()) {
            (composer as t_2).Q()
        } else {
            // Missing preferences, texts or buttonError render an empty label.
            val text = preferences?.texts?.buttonError.orEmpty()
            TextComponentsKt.TextWrapped(text, null, ColorTokens.resolve(u_2.b, composer), 0L, composer, 0, 10)
        }
    }
}
