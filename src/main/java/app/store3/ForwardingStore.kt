/*
 * Wraps another BaseMviFragment store and passes most calls straight to it. Three calls differ:
 * child listings come back sorted, entries that have a path are rebuilt as new BitmapCache
 * objects, and parent creation first makes any missing ancestor directories through
 * createDirectory.
 */
package app.store3

import app.messaging2.BuyOneClickContinuation
import app.path.BaseMviFragment
import app.path.BundlesTitle
import app.path.DateItem
import app.path.Path2
import app.path.BitmapCache

/**
 * A delegating store that forwards all operations to a base store.
 */
class ForwardingStore(private val delegate: BaseMviFragment) : BaseMviFragment() {
    /**
     * Copies the delegate's listing into a new list and sorts it by Path2's natural order.
     */
    override fun listChildren(path: Path2): List<Path2> {
        val list = ArrayList<Path2>()
        for (item in delegate.listChildren(path)) {
            list.add(item)
        }
        list.sort()
        return list
    }

    override fun getEntry(path: Path2): BitmapCache? {
        val e = delegate.getEntry(path) ?: return null
        val p = e.path
        return if (p == null) e else BitmapCache(e.isDirectory, e.isSymlink, p, e.size, e.createdTime, e.modifiedTime, e.accessedTime, e.attributes)
    }

    override fun getStats(path: Path2): BuyOneClickContinuation? = delegate.getStats(path)
    override fun getContent(path: Path2): DateItem = delegate.getContent(path)
    override fun copy(source: Path2, target: Path2) = delegate.copy(source, target)

    override fun createWithParents(path: Path2): DateItem {
        val parent = path.parent()
        if (parent != null) {
            val q = ArrayDeque<Path2>()
            var p: Path2? = parent
            // Climbs until an ancestor exists or parent() returns null, and addFirst puts the
            // outermost missing directory first. For a/b/c/f with only a present, the queue is a/b
            // then a/b/c, so each directory is created after its parent.
            while (p != null && !exists(p)) { q.addFirst(p); p = p.parent() }
            for (missing in q) createDirectory(missing)
        }
        return delegate.createWithParents(path)
    }

    override fun close() { delegate.close() }
    override fun openStream(path: Path2): BundlesTitle = delegate.openStream(path)
    override fun createDirectory(path: Path2) = delegate.createDirectory(path)
    override fun remove(path: Path2) = delegate.remove(path)
    override fun toString(): String = "${ForwardingStore::class.simpleName}($delegate)"
}
