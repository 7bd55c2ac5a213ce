/*
 * Exposes the Int flags field of a FlaggedNode as a mutable Kotlin property reference: get boxes
 * the field, set writes it, and the companion keeps one shared instance.
 */
package app.reflect

import kotlin.jvm.internal.MutablePropertyReference1Impl
import metadata.FlaggedNode

class NodeFlagsProperty : MutablePropertyReference1Impl {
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
        (receiver as FlaggedNode).flags = (value as Number).toInt()
    }

    override fun get(receiver: Any?): Any = (receiver as FlaggedNode).flags

    companion object {
        @JvmField
        val instance = NodeFlagsProperty(
            FlaggedNode::class.java,
            "flags",
            "getFlags${"$"}kotlin_metadata()I",
            0)
    }
}
