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
    /**
     * The read, change and emit run under one mutex, so two concurrent calls cannot both start
     * from the same map and lose a link. A repeated link overwrites its previous flag.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        store.getFinalMutex().withLock {
            val currentState = store.getPendingFlow().value as HashMap<String, Boolean>
            val updatedMap = ElementStoreUtil.copyMap(currentState)
            updatedMap[link] = isError
            store.getPendingFlow().emit(updatedMap)
        }
        // Logging happens after the lock is released.
        LoggerKt.logDebug(
            "UIRamStorageImpl",
            "setRootUIError emit link: String - $link, isError: Boolean - $isError"
        )
    }
}
