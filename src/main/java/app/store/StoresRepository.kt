/*
 * Keeps the latest store list in a state flow that starts as null. loadStores fills the list, and
 * findStoreById and collectors read it. Loading asks for the filtered list and, if a wanted store
 * is missing from it, fetches that store separately and appends it. A new value is published only
 * when at least one store is present.
 */
package app.store

import app.checkout3.OrdersRepository
import app.network2.SuccessResult
import app.request.StoresRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class StoresRepository(private val api: OrdersRepository) {
    private val storesState = MutableStateFlow<StoresDomainModel?>(null)
    val stores = storesState.asStateFlow()

    /**
     * Returns null before the first successful publish, and when no store has that id. With
     * duplicate ids, the first one in the list wins.
     */
    fun findStoreById(id: String): StoreDomainModel? = stores.value?.stores?.firstOrNull { store -> store.id == id }

    suspend fun loadStores(filters: StoresRequest, storeId: String?) {
        // Any result other than SuccessResult gives null here. That leaves an empty mutable list,
        // so the single-store fetch below can still add to it.
        val allStores = (api.sendRequest(filters) as? SuccessResult<*>)?.data as StoresDomainModel?
        val stores = allStores?.stores
            ?.toMutableList()
            ?: mutableListOf()

        // The requested store is loaded separately when the list does not contain it
        if (storeId != null && stores.none { store -> store.id == storeId }) {
            val storeResponse =
                (api.fetchOrder(storeId) as? SuccessResult<*>)?.data as StoreDomainModel?
            if (storeResponse != null) {
                // The separately fetched store goes at the end, after the filtered results.
                stores.add(storeResponse)
            }
        }

        // An empty result keeps the previous state instead of clearing it. The filters come from
        // the list call, so they are null when that call did not succeed.
        if (stores.isNotEmpty()) {
            storesState.emit(StoresDomainModel(stores, allStores?.filters))
        }
    }
}
