/*
 * Sets the error flag for one link in the storage's pending map, overwriting any earlier value,
 * emits the new map and logs the change.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/**
 * Эмитит изменения в PendingFlow для UI логики.
 * Использует Mutex для thread-safe обновления hashMap.
 */
class RootUiErrorEmitter(
    private val store: UiRamStorage,
    private val link: String,
    private val isError: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.finalMutex.withLock {
            // Copying and emitting under finalMutex stops concurrent updates from losing each
            // other's entries.
            val updatedMap = HashMap(store.pendingFlow.value)
            updatedMap[link] = isError
            store.pendingFlow.emit(updatedMap)
        }
        logDebug(
            "UIRamStorageImpl",
            "setRootUIError emit link: String - $link, isError: Boolean - $isError"
        )
    }
}
