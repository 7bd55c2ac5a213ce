/*
 * Waits until none of the storage's five mutexes is held, then resets five flows to empty or null
 * values, reloads the root and starts setRandomElk in the outer scope.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LockStateEmitCoroutine(
    private val storage: UiRamStorage,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Дождаться освобождения всех 5 мьютексов
        while (storage.loadingMutex.isLocked || storage.linkMutex.isLocked ||
            storage.resultMutex.isLocked || storage.pendingMutex.isLocked ||
            storage.stateMutex.isLocked) {
            // Suspends rather than spinning, so the thread stays free while the loop polls every
            // millisecond.
            delay(1)
        }
        // После освобождения — записать default во все 5 flows
        storage.loadingByLinkFlow.emit(HashMap())
        storage.dataByLinkFlow.emit(HashMap())
        storage.pendingFlow.emit(HashMap())
        storage.sessionFlow.emit(null)
        storage.uiStateFlow.emit(emptySet())
        storage.reloadElkRoot()
        // Launched and not awaited, so invoke returns before setRandomElk finishes.
        storage.scopeProvider.outerScope.launch {
            storage.setRandomElk()
        }
    }
}
