/*
 * Wraps the Int flags field of a ParserState in a mutable Kotlin property reference, so generic
 * code can read it through get and write it through set with untyped arguments.
 */
package app.reflect

import kotlin.jvm.internal.MutablePropertyReference1Impl
import app.core.ParserState

class StateFlagsProperty : MutablePropertyReference1Impl {
    constructor(
        c: Class<*>,
        s: String,
        s1: String,
        i: Int) : super(c, s, s1, i) {
    }

    /**
     * Any Number is narrowed with toInt, so 3.9 stores 3 and a Long keeps only its low 32 bits.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ParserState).flags = (value as Number).toInt()
    }

    override fun get(receiver: Any?): Any = (receiver as ParserState).flags

    companion object {
        @JvmField
        val initialFlags: Int
        init {
            initialFlags = 0
            StateFlagsProperty(
                ParserState::class.java,
                "flags",
                "getFlags${"$"}kotlin_metadata()I",
                0)
        }
    }
}
