package app.collections2

/**
 * Array helpers that the Java and Kotlin callers reach as static calls.
 */
object ArrayUtil {

    @JvmStatic
    fun <T> toList(array: Array<out T>): ArrayList<T> =
        if (array.isEmpty()) ArrayList() else ArrayList(ReadOnlyArrayCollection(array, true))

    @JvmStatic
    fun <T> toMutableList(array: Array<out T>): MutableList<T> = toList(array)

    @JvmStatic
    fun <T> fromArray(array: Array<out T>): ArrayList<T> = toList(array)

    @JvmStatic
    fun <T> setOf(array: Array<out T>): Set<T> = addAllTo(array, LinkedHashSet<T>(array.size * 4 / 3 + 1))

    @JvmStatic
    fun <T, C : MutableCollection<in T>> addAllTo(array: Array<out T>, target: C): C {
        for (item in array) target.add(item)
        return target
    }

    /** Copies source[startIndex, endIndex) into destination from destinationOffset on. */
    @JvmStatic
    fun <T> copyInto(destinationOffset: Int, startIndex: Int, endIndex: Int, source: Array<out T>, destination: Array<in T>): Array<in T> {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
        return destination
    }
}
