/*
 * Exposes the Int flags field of a FlaggedTarget as a mutable Kotlin property reference: get boxes
 * the field, set writes it, and the companion keeps one shared instance.
 */
package app.reflect

import kotlin.jvm.internal.MutablePropertyReference1Impl
import metadata.FlaggedTarget

class TargetFlagsProperty : MutablePropertyReference1Impl {
    constructor(
        c: Class<*>,
        s: String,
        s1: String,
        i: Int) : super(c, s, s1, i) {
    }

    /**
     * Any Number is narrowed with toInt, so 3.9 stores 3; a non-Number value throws
     * ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as FlaggedTarget).flags = (value as Number).toInt()
    }

    override fun get(receiver: Any?): Any = (receiver as FlaggedTarget).flags

    companion object {
        @JvmField
        val instance = TargetFlagsProperty(
            FlaggedTarget::class.java,
            "flags",
            "getFlags${"$"}kotlin_metadata()I",
            0)
    }
}
