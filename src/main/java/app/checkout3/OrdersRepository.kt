/*
 * Fetches store data from MobileApi through CoroutineHelper.safeApiCall, then maps each response
 * with one of the injected mappers into a NetworkResult. Only loadOrders keeps state: a successful
 * result replaces the list in ordersFlow, which readers observe through the read-only orders view.
 */
package app.checkout3

import store.StoreIdMapper
import store.StoreListMapper
import store.StoreMapper
import store.StoresResponseMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.request.StoresRequest
import app.coroutines.CoroutineHelper
import app.network.result.mapResponse
import app.network2.NetworkResult
import app.network2.SuccessResult
import app.network.api.MobileApi

class OrdersRepository(
    val service: MobileApi,
    val orderMapper: StoresResponseMapper,
    val addressMapper: StoreMapper,
    val routeMapper: StoreIdMapper,
    val filter: StoreListMapper
) {

    /**
     * Starts empty and within this class is written only by loadOrders; a failed load leaves the
     * previous list in place.
     */
    val ordersFlow = MutableStateFlow<List<Any?>>(emptyList())
    val orders: StateFlow<List<Any?>> = ordersFlow

    suspend fun fetchRoute(lat: Double, lng: Double): NetworkResult<*> =
        CoroutineHelper.safeApiCall { BestStoreLambda(this, lat, lng)() }.mapResponse<Any?>(routeMapper)

    suspend fun loadOrders(): NetworkResult<*> {
        val mapped = CoroutineHelper.safeApiCall { service.getPickupStores() }.mapResponse<Any?>(filter)
        // A successful result whose data is null publishes an empty list instead of null.
        if (mapped is SuccessResult<*>) ordersFlow.value = (mapped.data as List<Any?>?) ?: emptyList()
        return mapped
    }

    suspend fun fetchOrder(orderId: String): NetworkResult<*> =
        CoroutineHelper.safeApiCall { service.getStore(orderId) }.mapResponse<Any?>(addressMapper)

    suspend fun sendRequest(request: StoresRequest): NetworkResult<*> =
        CoroutineHelper.safeApiCall { service.getStores(request) }.mapResponse<Any?>(orderMapper)
}
