package app.common

/** Base of the keys3 pair keys: a key of one kind that writes itself as a string. */
abstract class ViewFinder(@JvmField val kind: Int) {
    abstract fun toKeyString(): String

    override fun toString(): String = toKeyString()
}
