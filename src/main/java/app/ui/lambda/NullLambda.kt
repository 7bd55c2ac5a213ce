/*
 * Zero-argument function that always returns null; INSTANCE shares one with arity 0.
 */
package app.ui.lambda

import kotlin.jvm.internal.Lambda

class NullLambda(arity: Int) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? = null

    companion object {
        @JvmField
        val INSTANCE = NullLambda(0)
    }
}
