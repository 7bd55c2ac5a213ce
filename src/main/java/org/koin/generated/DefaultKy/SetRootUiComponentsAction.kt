package org.koin.generated.DefaultKy

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import sid.sdk.ui.models.root.ELKData

internal class UiRamStorageImpl(
    private val applicationScope: ApplicationScope
) : UiRamStorage {

    private val loadingByLinkFlow: MutableStateFlow<HashMap<String, ELKData?>> =
        MutableStateFlow(HashMap())
    private val loadingMutex = Mutex()

    /**
     * Emits null for links that have not been set yet.
     */
    override fun getDataLiveComponent(link: String): Flow<ELKData?> {
        return loadingByLinkFlow.map {
            it[link]
        }
    }

    override fun setRootUIComponents(link: String, data: ELKData) {
        // Fire and forget: the call returns before the map is updated.
        applicationScope.async {
            // The lock keeps concurrent calls from overwriting each other's entries.
            loadingMutex.withLock {
                val map = loadingByLinkFlow.value.copyMap()
                map.put(link, data)
                loadingByLinkFlow.emit(map)
            }
            logDebug("UIRamStorageImpl", "setRootUIComponents emit link - $link, data - $data")
        }
    }

}
