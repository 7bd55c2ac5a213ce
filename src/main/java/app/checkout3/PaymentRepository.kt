package app.checkout3

import app.coroutines.CoroutineHelper.safeApiCall
import app.mapping.asResult
import app.mapping.mapResult
import app.network.api.MobileApi
import app.network.mappers.MyOrdersMapper
import app.network.mappers.OrderMapper
import app.repository.PageLoaderOwner
import app.network2.ErrorResult
import app.network2.SuccessResult
import ru.zenvenix.data.network.request.ApplyPromocodeRequest
import ru.zenvenix.data.network.request.cart.PaymentCardBody
import ru.zenvenix.data.network.response.payment.PaymentLinkResponse

class PaymentRepository(
    val api: MobileApi,
    val promocodeStore: MyOrdersMapper,
    val cardStore: OrderMapper
) : PageLoaderOwner {
    suspend fun loadDeliveryRange(offset: Int, limit: Int) = safeApiCall { api.getDeliveries(offset, limit) }.mapResult(promocodeStore)

    suspend fun loadCardDetails(id: String) = safeApiCall { api.getPaymentCard(id) }.asResult()

    suspend fun applyPromocode(code: String) = safeApiCall { api.applyPromocode(ApplyPromocodeRequest(code)) }.asResult()

    suspend fun checkPaymentCard(id: String) = safeApiCall { api.setDeliveryPaymentCard(PaymentCardBody(id)) }.mapResult(cardStore)

    /**
     * Each return@run ends the block with its result, giving three outcomes: no response, an
     * unsuccessful response, or success.
     */
    suspend fun createPaymentLink(orderId: String) = run {
        val response = safeApiCall { api.createDeliveryPaymentLink(PaymentCardBody(orderId)) }

        // With no response there is no server code, so errorCode stays null.
        if (response == null) {
            return@run ErrorResult("Response not received!", errorCode = null)
        }

        val responseInfo = response.info

        // A response that arrived but failed keeps the server's message and code.
        if (!responseInfo.success) {
            return@run ErrorResult(responseInfo.message, errorCode = responseInfo.code)
        }

        // Success does not guarantee a link: a null body or a missing link gives null data.
        SuccessResult(
            data = (response.body as PaymentLinkResponse?)?.paymentLink,
            successCode = responseInfo.code
        )
    }

    suspend fun refreshPaymentState(id: String) = safeApiCall { api.refreshDeliveryPaymentCard(PaymentCardBody(id)) }.asResult()
}
