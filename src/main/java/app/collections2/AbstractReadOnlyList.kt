/*
 * Gives read-only lists their List behaviour: equality and hashing compare elements in iteration
 * order, searches scan forward or backward, and iterators and sublists come from helper classes
 * built around this list.
 */
package app.collections2

import app.iterators.ReadOnlyIterator

/**
 * @param E element type
 * @suppress
 */
abstract class AbstractReadOnlyList<E> : AbstractReadOnlyCollection<E>(), List<E> {

    @Suppress("UNUSED_PARAMETER")
    constructor(marker: Int) : this()

    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is List<*>) return false

        if (this.size != other.size) return false

        val thisIterator = other.iterator()
        val thatIterator = this.iterator()

        while (thatIterator.hasNext()) {
            if (thatIterator.next() != thisIterator.next())
                return false
        }

        return true
    }

    final override fun hashCode(): Int {
        var result = 1

        for (element in this)
            // Matches the java.util.List hash rule, so equal lists of other implementations hash
            // alike; for [1, 2] the result is 31 * (31 * 1 + 1) + 2 = 994.
            result = 31 * result + (element?.hashCode() ?: 0)

        return result
    }

    override fun indexOf(element: E): Int {
        var index = 0
        for (item in this) {
            if (item == element) return index
            index++
        }
        return -1
    }

    override fun iterator(): Iterator<E> = ReadOnlyIterator(this, 6)

    override fun lastIndexOf(element: E): Int {
        val iterator = listIterator(size)
        while (iterator.hasPrevious()) {
            // After previous(), nextIndex() is the index just returned: searching a in [a, b, a]
            // from size 3 yields 2.
            if (iterator.previous() == element) return iterator.nextIndex()
        }
        return -1
    }

    override fun listIterator(): ListIterator<E> = ReadOnlyListIterator(this, 0)

    override fun subList(fromIndex: Int, toIndex: Int): List<E> {
        return ReadOnlySubList(this, fromIndex, toIndex)
    }

    override fun listIterator(index: Int): ListIterator<E> = ReadOnlyListIterator(this, index)
}
