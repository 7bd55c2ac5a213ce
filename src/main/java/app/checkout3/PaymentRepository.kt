/*
 * Wraps order and payment calls of the mobile API. Each method runs its request through
 * safeApiCall, then either maps the response with one of the two injected mappers or extracts its
 * body as a result. createPaymentLink is the one method that builds its result by hand, turning a
 * missing or failed response into an ErrorResult.
 */
package app.checkout3

import app.coroutines.CoroutineHelper.safeApiCall
import app.network.result.extractBody as asResult
import app.network.result.mapResponse as mapResult
import app.network.api.MobileApi
import app.network.mappers.MyOrdersMapper
import app.network.mappers.OrderMapper
import app.repository.PageLoaderOwner
import app.network2.ErrorResult
import app.network2.SuccessResult
import ru.zenvenix.data.network.request.ApplyPromocodeRequest
import ru.zenvenix.data.network.request.orders.CancelOrderBody
import ru.zenvenix.data.network.response.payment.PaymentLinkResponse

class PaymentRepository(
    val api: MobileApi,
    val promocodeStore: MyOrdersMapper,
    val cardStore: OrderMapper
) : PageLoaderOwner {
    /**
     * Offset and limit pass straight to the API with no range checks here, and the mapped page
     * comes back as an untyped list.
     */
    suspend fun loadDeliveryRange(offset: Int, limit: Int) = safeApiCall { api.getMyOrders(offset, limit) }.mapResult<List<Any>>(promocodeStore)

    suspend fun loadCardDetails(id: String) = safeApiCall { api.cancelOrder(id, CancelOrderBody("")) }.asResult()

    suspend fun applyPromocode(code: String) = safeApiCall { api.applyPromocode(ApplyPromocodeRequest(code)) }.asResult()

    suspend fun checkPaymentCard(id: String) = safeApiCall { api.getOrder(id) }.mapResult<Any>(cardStore)

    suspend fun createPaymentLink(orderId: String) = run {
        val response = safeApiCall { api.payOrder(orderId) }

        // With no response there is no server code, so code stays null.
        if (response == null) {
            return@run ErrorResult<String>("Response not received!", code = null, data = null)
        }

        // A non-success HTTP status, for example 404, returns the server message and that status
        // code with no data.
        if (!response.isSuccessful) {
            return@run ErrorResult<String>(response.message(), code = response.code(), data = null)
        }

        // A successful status with an empty body still yields a SuccessResult with null data,
        // because both the cast and the field access are null-safe.
        SuccessResult(
            data = (response.body() as PaymentLinkResponse?)?.paymentLink,
            code = response.code()
        )
    }

    suspend fun prolongateOrder(id: String) = safeApiCall { api.prolongateOrder(id) }.asResult()

    suspend fun refreshPaymentState(id: String) = safeApiCall { api.repeatOrder(id) }.asResult()
}
