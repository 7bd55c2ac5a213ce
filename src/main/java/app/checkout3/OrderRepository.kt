package app.checkout3

import app.coroutines.CoroutineHelper.safeApiCall
import app.domain.checkout.CheckoutDomainModel
import app.network.api.MobileApi
import app.network.mappers.CheckoutMapper
import app.network.result.mapResponse
import app.network2.NetworkResult
import order.MakeOrderBody
import order.OrderByOneClickBody

class OrderRepository(
    val api: MobileApi,
    val orderStore: CheckoutMapper
) {
    /**
     * Both submit paths map through the same orderStore, so callers get one result type.
     */
    suspend fun submitOrder(body: MakeOrderBody): NetworkResult<CheckoutDomainModel> =
        safeApiCall { api.createOrder(body) }.mapResponse(orderStore)

    suspend fun submitOrderDraft(body: OrderByOneClickBody): NetworkResult<CheckoutDomainModel> =
        safeApiCall { api.createOneClickOrder(body) }.mapResponse(orderStore)
}
