/*
 * Casts the composer argument to o_2 and forwards enabled and content to tb.b_2.a, with flags from
 * q0.b_2.q(1) instead of the passed value.
 */
package app.ui.lambda

import kotlin.jvm.internal.Lambda

import app.callbacks2.o_2

class ContentLambda(
    val enabled: Boolean,
    val content: () -> Unit,
    changed: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val composerImpl = composer as o_2
        val changedFlags: Int = q0.b_2.q(1)
        tb.b_2.a(enabled, content, composerImpl, changedFlags)
        return Unit
    }
}
