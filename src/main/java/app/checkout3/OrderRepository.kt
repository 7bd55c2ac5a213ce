/*
 * Submits orders to the mobile API. Each call runs inside safeApiCall, and its response is mapped
 * through the shared CheckoutMapper into a CheckoutDomainModel result.
 */
package app.checkout3

import app.coroutines.CoroutineHelper.safeApiCall
import app.network.api.MobileApi
import app.network.mappers.CheckoutMapper
import app.network.result.mapResponse
import app.domain.checkout.CheckoutDomainModel
import order.MakeOrderBody
import order.OrderByOneClickBody

class OrderRepository(
    val api: MobileApi,
    val orderStore: CheckoutMapper
) {
    suspend fun submitOrder(body: MakeOrderBody) = safeApiCall { api.createOrder(body) }.mapResponse<CheckoutDomainModel>(orderStore)

    /**
     * One-click orders use the same mapper and result type as full orders, so callers handle both
     * results the same way.
     */
    suspend fun submitOrderDraft(body: OrderByOneClickBody) = safeApiCall { api.createOneClickOrder(body) }.mapResponse<CheckoutDomainModel>(orderStore)
}
