package app.collections2

import java.util.Collections

/**
 * List helpers that the Java and Kotlin callers reach as static calls.
 */
object ListUtils {

    @JvmStatic
    fun <T> first(list: List<T>): T {
        if (list.isEmpty()) throw NoSuchElementException("List is empty.")
        return list[0]
    }

    // The callers only use it on a list of exactly one item.
    @JvmStatic
    fun <T> firstItem(list: List<T>): T = first(list)

    @JvmStatic
    fun <T> firstOrNull(list: List<T>): T? = if (list.isEmpty()) null else list[0]

    @JvmStatic
    fun <T> elementOrNull(list: List<T>): T? = firstOrNull(list)

    @JvmStatic
    fun <T> head(list: List<T>): T? = firstOrNull(list)

    @JvmStatic
    fun <T> last(list: List<T>): T {
        if (list.isEmpty()) throw NoSuchElementException("List is empty.")
        return list[list.size - 1]
    }

    @JvmStatic
    fun <T> lastOrNull(list: List<T>): T? = if (list.isEmpty()) null else list[list.size - 1]

    /** The greatest of the non-null items, or null when there is none. */
    @JvmStatic
    fun <T : Comparable<T>> selectOrNull(items: Iterable<T?>): T? {
        var best: T? = null
        for (item in items) {
            if (item != null && (best == null || item > best)) best = item
        }
        return best
    }

    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = when (items) {
        is Collection -> when (items.size) {
            0 -> Collections.emptyList()
            1 -> Collections.singletonList(if (items is List) items[0] else items.iterator().next())
            else -> ArrayList(items)
        }
        else -> toArrayList(items)
    }

    @JvmStatic
    fun <T> copyToList(items: Iterable<T>): List<T> = toList(items)

    @JvmStatic
    fun <T> toArrayList(items: Iterable<T>): ArrayList<T> {
        if (items is Collection) return ArrayList(items)
        val result = ArrayList<T>()
        for (item in items) result.add(item)
        return result
    }

    @JvmStatic
    fun <T> toImmutableList(list: List<T>): List<T> = Collections.unmodifiableList(ArrayList(list))

    @JvmStatic
    fun <T> filterNotNull(items: Iterable<T?>): List<T> {
        val result = ArrayList<T>()
        for (item in items) if (item != null) result.add(item)
        return result
    }

    @JvmStatic
    fun <T> sortedWith(items: Iterable<T>, comparator: Comparator<in T>): List<T> {
        val result = toArrayList(items)
        if (result.size > 1) Collections.sort(result, comparator)
        return result
    }

    @JvmStatic
    fun <T> drop(items: Iterable<T>, n: Int): List<T> {
        require(n >= 0) { "Requested element count $n is less than zero." }
        val result = ArrayList<T>()
        var index = 0
        for (item in items) {
            if (index++ >= n) result.add(item)
        }
        return result
    }

    @JvmStatic
    fun <T> plus(head: Collection<T>, tail: Iterable<T>): List<T> {
        val result = ArrayList<T>(head)
        addAll(result, tail)
        return result
    }

    @JvmStatic
    fun <T> plusLists(head: Collection<T>, tail: Iterable<T>): List<T> = plus(head, tail)

    @JvmStatic
    fun <T> concat(head: Collection<T>, tail: Iterable<T>): List<T> = plus(head, tail)

    @JvmStatic
    fun <T> addAll(target: MutableCollection<in T>, items: Iterable<T>): Boolean {
        if (items is Collection) return target.addAll(items)
        var changed = false
        for (item in items) if (target.add(item)) changed = true
        return changed
    }

    @JvmStatic
    fun <A, B> zip(first: Iterable<A>, second: Iterable<B>): ArrayList<Pair<A, B>> {
        val a = first.iterator()
        val b = second.iterator()
        val result = ArrayList<Pair<A, B>>()
        while (a.hasNext() && b.hasNext()) result.add(Pair(a.next(), b.next()))
        return result
    }
}
