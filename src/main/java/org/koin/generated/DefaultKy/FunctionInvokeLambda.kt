/*
 * Stores five values, and each call passes them with the composer argument to TextDescription
 * after setting the lowest bit of flags.
 */
package org.koin.generated.DefaultKy

import app.ui.transform.p_2
import app.callbacks2.b_2
import app.callbacks2.o_2

class FunctionInvokeLambda(
    @JvmField val group: Int,
    @JvmField val flags: Int,
    @JvmField val index: Int,
    @JvmField val content: p_2,
    @JvmField val label: String
) : (o_2, Int) -> Unit {
    override fun invoke(composer: o_2, changed: Int) {
        TextDescription(group, b_2.q(flags or 1), index, composer, content, label)
    }
}
