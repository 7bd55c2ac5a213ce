/*
 * Wraps a value and makes equality, hash and string form all come from getValue(), so a subclass
 * that overrides getValue() changes all three together.
 */
package app.state

import modules.ModuleContext
import types.ValueType

abstract class ValueHolder(@JvmField val value: Any?) {

    abstract fun createState(module: ModuleContext): ValueType

    open fun getValue(): Any? = value

    /**
     * Two holders of different subclasses are equal when their values are equal, and a null value
     * hashes to 0.
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherState = other as? ValueHolder ?: return false
        return getValue() == otherState.getValue()
    }

    final override fun hashCode(): Int =
        getValue()?.hashCode() ?: 0

    override fun toString(): String = getValue().toString()
}
