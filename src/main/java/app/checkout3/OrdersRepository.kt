package app.checkout3

import app.paging.SuspendTask3
import app.prefs.migration.MigrationCoroutine
import store.StoreIdMapper
import store.StoreListMapper
import store.StoreMapper
import store.StoresResponseMapper
import hs.ApiResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.request.StoresRequest
import app.datastore.KeystoreCleaner
import tb.CoroutineHelper
import app.network2.Result
import app.network2.SuccessResult
import app.network.api.MobileApi

class OrdersRepository(
    val service: MobileApi,
    val orderMapper: StoresResponseMapper,
    val addressMapper: StoreMapper,
    val routeMapper: StoreIdMapper,
    val filter: StoreListMapper
) {

    val ordersFlow = MutableStateFlow<List<Any?>>(emptyList())
    val orders: StateFlow<List<Any?>> = ordersFlow

    suspend fun fetchRoute(lat: Double, lng: Double): Result<*> =
        KeystoreCleaner.mapResponse(
            CoroutineHelper.execute(BestStoreLambda(this, lat, lng)) as ApiResponse,
            routeMapper
        )

    suspend fun loadOrders(): Result<*> {
        // execute must yield an ApiResponse here; any other result makes the cast below throw
        // ClassCastException.
        val r = CoroutineHelper.execute(MigrationCoroutine(10, this))
        val mapped = KeystoreCleaner.mapResponse(r as ApiResponse, filter)
        // Only a success updates the flow; a failure keeps the previous list, and null data
        // becomes an empty list.
        if (mapped is SuccessResult<*>) ordersFlow.value = (mapped.data as List<Any?>?) ?: emptyList()
        return mapped
    }

    /**
     * Unlike loadOrders, this and the other fetches return the mapped result without touching
     * ordersFlow.
     */
    suspend fun fetchOrder(orderId: String): Result<*> =
        KeystoreCleaner.mapResponse(
            CoroutineHelper.execute(SuspendTask3(this, orderId, 15)) as ApiResponse,
            addressMapper
        )

    suspend fun sendRequest(request: StoresRequest): Result<*> =
        KeystoreCleaner.mapResponse(
            CoroutineHelper.execute(SuspendTask3(this, request, 16)) as ApiResponse,
            orderMapper
        )
}
