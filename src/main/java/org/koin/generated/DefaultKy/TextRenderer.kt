package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda

/**
 * Restarts [TextContent.draw] with the captured arguments on recomposition.
 */
class TextRenderer(
    @JvmField val text: String,
    @JvmField val click: ClickData?,
    @JvmField val textColor: Long,
    @JvmField val backgroundColor: Long,
    @JvmField val enabled: Boolean,
    @JvmField val selected: Boolean,
    @JvmField val onValueChange: (Any?) -> Unit,
    @JvmField val changed: Int,
) : Lambda<Unit>(2), (q0.o_2, Int) -> Unit {

    /**
     * Ignores changedFlags and reuses the captured changed with bit 0 set; the other captured
     * values pass through in draw's order.
     */
    override fun invoke(composer: q0.o_2, changedFlags: Int) {
        TextContent.draw(
            text,
            click,
            textColor,
            backgroundColor,
            enabled,
            selected,
            onValueChange,
            composer,
            q0.b_2.q(changed or 1),
        )
    }
}
