/*
 * Keeps a mutable map whose contents sit in a chain of versioned records starting at head, each
 * record pairing a persistent MapHolder with an Int version. Reads query the map of the record
 * returned by getReadableRecord. Each write copies the current record's map into a builder and
 * changes the copy. Inside CheckoutCartContinuation.lock it then fetches the current snapshot's
 * writable record and stores the new map only if the version it started from is unchanged, looping
 * otherwise, with notifyWrite called after each attempt.
 */
package app.dispatch

import persistent.MapBuilder
import persistent.MapHolder

@Suppress("UNCHECKED_CAST")
class SnapshotStateMap : PendingQuery, MutableMap<Any?, Any?> {
    /**
     * Start of the record chain, set in init and replaced through setFirstStateRecord, whose cast
     * lets only CatalogAdsEvent records be stored.
     */
    var head: CatalogAdsEvent

    override fun getFirstStateRecord(): FeedbackConfig {
        return head
    }

    override fun setFirstStateRecord(value: FeedbackConfig) {
        head = value as CatalogAdsEvent
    }

    /**
     * Size and each query below read the record chosen by getReadableRecord rather than head
     * itself.
     */
    override val size: Int
        get() = getReadableRecord().map.size

    override fun isEmpty(): Boolean {
        return getReadableRecord().map.isEmpty()
    }

    override fun containsKey(key: Any?): Boolean {
        return getReadableRecord().map.containsKey(key)
    }

    override fun containsValue(value: Any?): Boolean {
        return getReadableRecord().map.containsValue(value)
    }

    override operator fun get(key: Any?): Any? {
        return getReadableRecord().map.get(key)
    }

    /**
     * Optimistic write: if the record read at version 3 has moved to version 4 by the time
     * tryOverwrite runs, it returns false and the loop rebuilds from the newer map, so the other
     * writer's change is kept; oldValue comes from the last attempt.
     */
    override fun put(key: Any?, value: Any?): Any? {
        var oldValue: Any?
        var result: Boolean
        do {
            val currentMap: MapHolder
            val currentVersion: Int
            // Map and version are read together under SnapshotLock.lock so the later version check
            // matches the map the builder started from.
            synchronized(SnapshotLock.lock) {
                val current: CatalogAdsEvent = CheckoutCartContinuation.currentRecord(head) as CatalogAdsEvent
                currentMap = current.map
                currentVersion = current.version
            }
            val builder: MapBuilder = currentMap.builder()
            oldValue = builder.put(key, value)
            val newMap: MapHolder = builder.build()
            // An equal map means nothing changed, such as putting a value a key already holds, so
            // the method returns without a write or notifyWrite.
            if (newMap == currentMap) {
                return oldValue
            }
            val oldSnapshot: ErrorEvent
            // Nested locking here, in tryOverwrite and in clear takes
            // CheckoutCartContinuation.lock before SnapshotLock.lock; keeping that order stops two
            // threads from each holding one lock while waiting for the other.
            synchronized(CheckoutCartContinuation.lock) {
                oldSnapshot = CheckoutCartContinuation.currentSnapshot()
                result = tryOverwrite(
                    this,
                    CheckoutCartContinuation.writableRecord(
                        head,
                        this,
                        oldSnapshot
                    ) as CatalogAdsEvent, currentVersion, newMap
                )
            }
            // Runs outside the lock with the snapshot captured inside it, once per attempt,
            // including attempts where tryOverwrite returned false.
            CheckoutCartContinuation.notifyWrite(oldSnapshot, this)
        } while (!result)
        return oldValue
    }

    override fun remove(key: Any?): Any? {
        var oldValue: Any?
        var result: Boolean
        do {
            val currentMap: MapHolder
            val currentVersion: Int
            synchronized(SnapshotLock.lock) {
                val current: CatalogAdsEvent = CheckoutCartContinuation.currentRecord(head) as CatalogAdsEvent
                currentMap = current.map
                currentVersion = current.version
            }
            val builder: MapBuilder = currentMap.builder()
            oldValue = builder.remove(key)
            val newMap: MapHolder = builder.build()
            // Removing an absent key leaves the map equal, so the builder's result is returned
            // with no write.
            if (newMap == currentMap) {
                return oldValue
            }
            val oldSnapshot: ErrorEvent
            synchronized(CheckoutCartContinuation.lock) {
                oldSnapshot = CheckoutCartContinuation.currentSnapshot()
                result = tryOverwrite(
                    this,
                    CheckoutCartContinuation.writableRecord(
                        head,
                        this,
                        oldSnapshot
                    ) as CatalogAdsEvent, currentVersion, newMap
                )
            }
            CheckoutCartContinuation.notifyWrite(oldSnapshot, this)
        } while (!result)
        return oldValue
    }

    override fun putAll(from: Map<out Any?, Any?>) {
        var result: Boolean
        do {
            val currentMap: MapHolder
            val currentVersion: Int
            synchronized(SnapshotLock.lock) {
                val current: CatalogAdsEvent = CheckoutCartContinuation.currentRecord(head) as CatalogAdsEvent
                currentMap = current.map
                currentVersion = current.version
            }
            val builder: MapBuilder = currentMap.builder()
            builder.putAll(from)
            val newMap: MapHolder = builder.build()
            // An empty from, or one whose pairs are all present already, leaves the map unchanged
            // and skips the write.
            if (newMap == currentMap) {
                return
            }
            val oldSnapshot: ErrorEvent
            synchronized(CheckoutCartContinuation.lock) {
                oldSnapshot = CheckoutCartContinuation.currentSnapshot()
                result = tryOverwrite(
                    this,
                    CheckoutCartContinuation.writableRecord(
                        head,
                        this,
                        oldSnapshot
                    ) as CatalogAdsEvent, currentVersion, newMap
                )
            }
            CheckoutCartContinuation.notifyWrite(oldSnapshot, this)
        } while (!result)
    }

    override fun clear() {
        // Unlike the other writes, clear has no retry loop: it overwrites the writable record
        // outright and bumps its version, so a put or remove started earlier fails its version
        // check and rebuilds from the empty map.
        val current: CatalogAdsEvent = CheckoutCartContinuation.currentRecord(head) as CatalogAdsEvent
        val empty: MapHolder = MapHolder.EMPTY
        if (empty === current.map) {
            return
        }
        val oldSnapshot: ErrorEvent
        synchronized(CheckoutCartContinuation.lock) {
            oldSnapshot = CheckoutCartContinuation.currentSnapshot()
            val result: CatalogAdsEvent =
                CheckoutCartContinuation.writableRecord(head, this, oldSnapshot) as CatalogAdsEvent
            synchronized(SnapshotLock.lock) {
                result.map = empty
                result.version++
            }
        }
        CheckoutCartContinuation.notifyWrite(oldSnapshot, this)
    }

    /**
     * Leaves the choice of record to CheckoutCartContinuation.getReadable, passing this map as the
     * owning state.
     */
    fun getReadableRecord(): CatalogAdsEvent {
        return CheckoutCartContinuation.getReadable(head, this) as CatalogAdsEvent
    }

    override fun toString(): String {
        return "SnapshotStateMap(value=" + (CheckoutCartContinuation.currentRecord(
            head
        ) as CatalogAdsEvent).map
            .toString() + ")@" + hashCode()
    }

    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
    override val keys: MutableSet<Any?>
    override val values: MutableCollection<Any?>

    companion object {
        // Stores newMap only if the record's version still equals the one read before building it.
        @JvmStatic
        fun tryOverwrite(
            thisRef: SnapshotStateMap,
            state: CatalogAdsEvent,
            currentVersion: Int,
            newMap: MapHolder
        ): Boolean {
            synchronized(SnapshotLock.lock) {
                val version: Int = state.version
                if (version == currentVersion) {
                    state.map = newMap
                    state.version = version + 1
                    return true
                }
            }
            return false
        }
    }

    /**
     * The first record takes the current snapshot's id; when that snapshot is not an
     * ActivityHelper, a second record with id 1 and the same empty map is chained after it.
     */
    init {
        val emptyMap: MapHolder = MapHolder.EMPTY
        val snapshot: ErrorEvent = CheckoutCartContinuation.currentSnapshot()
        head = CatalogAdsEvent(snapshot.currentId(), emptyMap)
        if (snapshot !is ActivityHelper) {
            head.next = CatalogAdsEvent(1, emptyMap)
        }
        // view kinds: 0 = entries, 1 = keys, 2 = values
        entries = SnapshotMapCollection(this, 0) as MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        keys = SnapshotMapCollection(this, 1) as MutableSet<Any?>
        values = SnapshotMapCollection(this, 2) as MutableCollection<Any?>
    }
}
