/*
 * Walks an ELKData tree and, for each node, launches three coroutines on the store's outer scope
 * without waiting for them: clear loading, delete element and save load. The last two are keyed by
 * the node's load, or by its string form when load is null. Children in widgets are handled
 * recursively, depth first.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.launch
import sid.sdk.ui.models.root.ELKData

class ElkDataHandler2(
    private val store: AppConfig,
) {

    fun handleElkData(data: ELKData) {
        // Throws ClassCastException unless store is a DefaultAppConfig whose scopeProvider is a
        // ScopeProvider.
        val clearStore = store as DefaultAppConfig
        (clearStore.scopeProvider as ScopeProvider).getOuterScope().launch(
            block = ClearLoadingLambda(store = clearStore)
        )

        val loadKey = data.load ?: data.toString()
        val deleteStore = store as DefaultAppConfig
        (deleteStore.scopeProvider as ScopeProvider).getOuterScope().launch(
            block = DeleteElementLambda(store = deleteStore, id = loadKey)
        )

        val saveKey = data.load ?: data.toString()
        val saveStore = store as DefaultAppConfig
        (saveStore.scopeProvider as ScopeProvider).getOuterScope().launch(
            block = SaveLoadLambda(store = saveStore, id = saveKey)
        )

        data.widgets?.forEach { widget ->
            handleElkData(widget)
        }
    }
}
