package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

// Emits into the session flow while holding the storage's mutex.
class SharedFlowEmitter(
    private val storage: UiRamStorage,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Emitting under pendingMutex orders this emit with any other code holding the same lock.
        storage.pendingMutex.withLock {
            storage.sessionFlow.emit(null)
        }
    }
}
