/*
 * Decides whether stored data needs cleanup from the profile version and startup counter, both
 * read on the IO dispatcher.
 */
package app.checkout3

import app.session.UserSessionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StorageChecker(private val store: UserSessionRepository) {
    suspend fun needsCleanup(): Boolean {
        val version = withContext(Dispatchers.IO) { store.getProfileVersion() }
        val last = withContext(Dispatchers.IO) { store.getStartupCounter() }
        // A stored version decides alone: 2 gives true, 1 gives false; with no version, any stored
        // startup counter gives true.
        return when {
            version != null -> version > 1
            last == null -> false
            else -> true
        }
    }
}
