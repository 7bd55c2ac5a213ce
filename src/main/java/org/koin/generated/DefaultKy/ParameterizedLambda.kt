/*
 * Renders a TextSectionHeader from the captured text, mask, content and divisor when called with a
 * composer. The captured flags are passed through b_2.q with their lowest bit set.
 */
package org.koin.generated.DefaultKy

import app.ui.transform.p_2
import app.callbacks2.b_2
import app.callbacks2.o_2

class ParameterizedLambda(
    @JvmField val text: String,
    @JvmField val mask: p_2,
    @JvmField val content: Long,
    @JvmField val flags: Int,
    @JvmField val divisor: Int
) : Function2<o_2, Int, Unit> {

    override fun invoke(composer: o_2, changedFlags: Int) {
        val flags = flags
        val text = text
        val mask = mask
        TextComponentsKt.TextSectionHeader(text, mask, content, composer, b_2.q(flags or 1), divisor)
    }
}
