/*
 * Casts source by type on every iterator() call.
 */
package app.collections

import iterators.SourceIterator
import sources.IterableSource
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Iterable whose iteration strategy is selected by [type] and backed by [source].
 */
class IterableAdapter(val source: Any, val type: Int) : Iterable<Any?> {
    constructor() : this(CopyOnWriteArrayList<Any?>(), 0)

    @Suppress("UNCHECKED_CAST")
    override operator fun iterator(): Iterator<Any?> {
        // A source that does not match its type throws ClassCastException here, not at
        // construction; any type other than 0 to 3 means a Sequence.
        return when (type) {
            0 -> (source as CopyOnWriteArrayList<Any?>).iterator()
            1 -> SourceIterator(source as IterableSource)
            2 -> (source as Array<Any?>).iterator()
            // Type 3 calls the supplier anew each time and yields IndexedValue wrappers.
            3 -> (source as () -> Iterator<Any?>).invoke().withIndex()
            else -> (source as Sequence<Any?>).iterator()
        }
    }
}
