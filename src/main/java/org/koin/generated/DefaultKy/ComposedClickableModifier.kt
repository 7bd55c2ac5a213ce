package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ComposedClickableModifier(
    private val content: @ParameterName(name = "content")
    Function2<Composer, Int, Unit>,
    private val state: @ParameterName(name = "state")
    InfoCardLong,
    private val config: @ParameterName(name = "config")
    ClickData
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(
        p0: Modifier,
        p1: Composer,
        p2: Int
    ): Modifier {
        // Opens a composition group that composer.endReplaceGroup() below must close; keep the two balanced
        // on every path.
        ComposeSupport.startComposed(p2, p0, "\$this\$composed", p1, 134775515)
        val composer = p1
        var b1: Any? = composer.rememberedValue()
        // Remembered interaction source, created on first composition
        b1 = if (b1 == Composer.Empty) w4.u_2.b(composer) else b1
        // The click runs a DeferredBlockAction holding content, state and config, with the
        // remembered interaction source passed alongside.
        val modifier = androidx.compose.foundation.a_2.d(
            p0, (b1 as b0.i_2),
            null, false, DeferredBlockAction(
                content, state, config
            ), 28
        )
        composer.endReplaceGroup()
        return modifier
    }
}
