package org.koin.generated.DefaultKy

import kotlinx.coroutines.sync.withLock

internal class DeleteElementLambda(
    private val storage: UiRamStorage,
    private val elementLink: String,
) {
    suspend operator fun invoke() {
        // The ELK data by link, under the lock setRootUIComponents takes to add it.
        storage.linkMutex.withLock {
            val currentMap = HashMap(storage.dataByLinkFlow.value)
            currentMap.remove(elementLink)
            storage.dataByLinkFlow.emit(currentMap)
        }
        logDebug("UIRamStorageImpl", "deleteElementDataELK emit link - $elementLink")
    }
}
