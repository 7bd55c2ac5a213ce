/*
 * A key made of two strings whose key string joins them with no separator. As a result, ("ab",
 * "c") and ("a", "bc") both give "abc", yet they are unequal, because equality compares each field
 * on its own.
 */
package keys3

import app.common.ViewFinder

class ConcatPairKey
    (@JvmField val first: String, @JvmField val second: String) : ViewFinder(28) {
    override fun toKeyString(): String {
        return (first + second)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConcatPairKey) return false
        if (this.first != other.first) return false
        if (this.second != other.second) return false
        return true
    }

    override fun hashCode(): Int {
        return 31 * (first.hashCode()) + (second.hashCode())
    }
}
