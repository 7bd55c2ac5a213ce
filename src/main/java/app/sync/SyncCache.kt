package app.sync

import app.prefs.migration.MigrationStore
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import session.Clock

/**
 * Persistent Sync Cache.<br></br>
 *
 *
 * This class is thread safe.
 */
class SyncCache(
    private val context: CoroutineContext,
    private val clock: Clock,
    private val store: MigrationStore
) {

    /**
     * Holds the latest value from the store. It is null until the first load or emission, and is
     * overwritten by every later emission.
     */
    private val cached: AtomicReference<ResultWrapper?> = AtomicReference<ResultWrapper?>()

    /**
     * Uses a cached value or loads it from the store.
     *
     */
    val entry: ResultWrapper
        get() {
            if (cached.get() == null) {
                // Blocks the calling thread until the store emits its first value.
                val updated = runBlocking { store.data.first() }
                // Stops retrying once any thread has stored a value, so the first value set wins
                // and is never replaced here.
                while (!cached.compareAndSet(null, updated)) {
                    if (cached.get() != null) {
                        // Might have anyway been set meanwhile by a different thread.
                        break
                    }
                }
            }
            return cached.get()!!
        }

    /**
     * Returns false only if the entry has both a timestamp and a max age and the max age has not
     * passed yet.
     *
     * @return true if the resource is not fresh.
     */
    fun isFresh(): Boolean {
        val timestamp = entry.timestamp
        val maxAge = entry.maxAge
        if (timestamp != null && maxAge != null) {
            // With timestamp 1000, maxAge 500 and now 1400, the age is 400, which is below 500, so
            // this returns false.
            if ((clock.now().toEpochMilli() - timestamp) < maxAge) {
                return false
            }
        }
        return true
    }

    suspend fun refresh(migrationCache: ResultWrapper) {
        // A failed write is caught and not rethrown, so the cached value stays as it was.
        try {
            store.edit { t -> t.set(migrationCache) }
        } catch (e: IOException) {
            e.toString()
        }
    }

    init {
        // Runs for the lifetime of the scope and copies each emission into the cache, including
        // values written through refresh.
        CoroutineScope(context).launch {
            store.data.collect { data -> cached.set(data) }
        }
    }
}
