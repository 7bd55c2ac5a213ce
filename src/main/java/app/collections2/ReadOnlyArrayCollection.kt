/*
 * Wraps an array as a read-only Collection whose queries go straight to that array, and whose
 * toArray either shares it or copies it.
 */
package app.collections2

import java.util.Arrays

internal class ReadOnlyArrayCollection<E>(
    val elements: Array<out E>,
    val reuseArray: Boolean
) : Collection<E> {

    override val size: Int get() = elements.size

    override fun contains(element: E): Boolean = elements.contains(element)

    /**
     * The parameter shadows the property, so this.elements is needed to reach the array.
     */
    override fun containsAll(elements: Collection<E>): Boolean = elements.all { this.elements.contains(it) }

    override fun isEmpty(): Boolean = elements.isEmpty()

    override fun iterator(): Iterator<E> = elements.iterator()

    // Hands out the backing array itself when it may be reused and already is an Object[]
    fun toArray(): Array<Any?> {
        val array = elements
        // The exact class check excludes arrays such as String[], where storing other values would
        // throw.
        if (reuseArray && array.javaClass == Array<Any?>::class.java) {
            @Suppress("UNCHECKED_CAST")
            return array as Array<Any?>
        }
        return Arrays.copyOf(array, array.size, Array<Any?>::class.java)
    }
}
