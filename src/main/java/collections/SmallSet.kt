/*
 * A mutable set whose storage changes with its size: count picks the layout, and elements holds
 * null at zero, the bare element at one, an array of exactly count slots at two to four, and a
 * MutableSet from five up. add, contains and iterator all switch on count, so count and elements
 * must be changed together.
 */
package collections

import app.media3.ArrayIterator
import java.util.Collections

// Holds one element directly, up to four in an array, and more in a LinkedHashSet
@Suppress("UNCHECKED_CAST")
class SmallSet<E>(initialCapacity: Int) : AbstractMutableSet<E>() {
    @JvmField
    var elements: Any? = null

    @JvmField
    var count = 0

    override val size: Int
        get() = count

    /**
     * Every duplicate case returns false before count is touched, so count grows by one only when
     * storage actually took the element.
     */
    override fun add(element: E): Boolean {
        when {
            size == EMPTY_SIZE -> {
                elements = element
            }

            size == 1 -> {
                // With a nullable receiver this calls Kotlin's null-safe equals, so a stored null
                // is compared without throwing.
                if (elements.equals(element)) return false

                elements = arrayOf(elements, element)
            }

            size < 5 -> {
                val array = elements as Array<Any?>
                if (array.contains(element)) return false

                elements = when {
                    // Adding a fifth element moves storage to a set: the four array entries plus
                    // the new one give a set of size 5, matching the new count of 5.
                    size == 4 -> {
                        linkedSetOf(*array).apply {
                            add(element)
                        }
                    }

                    else -> {
                        // Copies into an array one slot longer and puts the new element last, so a
                        // 3-slot array becomes 4 slots.
                        array.copyOf(size + 1).apply { this[this.size - 1] = element }
                    }
                }
            }

            !(elements as MutableSet<E>).add(element) -> return false
        }

        count = size + 1
        return true
    }

    override fun clear() {
        elements = null
        count = 0
    }

    override fun contains(element: E): Boolean = when {
        size == 0 -> false

        size == 1 -> elements.equals(element)

        size < 5 -> {
            val array = elements as Array<Any?>
            array.contains(element)
        }

        else -> {
            (elements as Set<Any?>).contains(element)
        }
    }

    override fun iterator(): MutableIterator<E> = when {
        size == 0 -> Collections.emptySet<E>().iterator()

        size == 1 -> SingletonIterator(elements as E, 0)

        size < 5 -> {
            val array = elements as Array<E>
            ArrayIterator(array)
        }

        else -> {
            val set = elements as MutableSet<E>
            val iterator = set.iterator()
            object : MutableIterator<E> {
                override fun hasNext(): Boolean = iterator.hasNext()

                override fun next(): E = iterator.next()

                // After a removal, count is read back from the set and storage shrinks to the
                // layout that size needs; dropping from 5 to 4 turns the set back into a 4-slot
                // array.
                override fun remove() {
                    iterator.remove()
                    count = set.size
                    elements = when {
                        count == EMPTY_SIZE -> null
                        count == 1 -> set.first()
                        count < 5 -> (set as Collection<Any?>).toTypedArray()
                        else -> set
                    }
                }
            }
        }
    }

    companion object {
        const val EMPTY_SIZE = 0
    }
}
