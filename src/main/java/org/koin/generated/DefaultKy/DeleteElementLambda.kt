package org.koin.generated.DefaultKy

import kotlinx.coroutines.sync.withLock
import sid.sdk.ui.models.root.ELKData

internal class DeleteElementLambda(
    private val storage: UiRamStorage,
    private val elementLink: String,
) {
    suspend operator fun invoke() {
        storage.getLoadingMutex().withLock {
            val currentMap = ElementStoreUtil.copyOf(
                storage.getLoadingByLinkFlow().value as HashMap<String, ELKData>
            )
            currentMap.remove(elementLink)
            storage.getLoadingByLinkFlow().emit(currentMap)
        }
        Logger.debug("UIRamStorageImpl", "deleteElementDataELK emit link - $elementLink")
    }
}
