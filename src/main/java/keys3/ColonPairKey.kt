/*
 * A key made of two strings whose key string joins them with a colon, so first "a" and second "b"
 * give "a:b"; equality and the hash both use the two fields.
 */
package keys3

import app.common.ViewFinder

class ColonPairKey(@JvmField val first: String, @JvmField val second: String) : ViewFinder(28) {
    override fun toKeyString(): String {
        return "$first:$second"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColonPairKey) return false
        if (first != other.first) return false
        if (second != other.second) return false
        return true
    }

    override fun hashCode(): Int {
        return 31 * first.hashCode() + second.hashCode()
    }
}
