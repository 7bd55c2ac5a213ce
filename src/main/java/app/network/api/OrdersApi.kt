/*
 * Declares Retrofit suspend calls for orders. Two POSTs create an order from a MakeOrderBody or a
 * one-click body and return CheckoutResponse. The other calls act on one order through the id in
 * its path, or list the user's orders page by page. Several order actions return Response<Unit>,
 * so their outcome is read from the status code.
 */
package app.network.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import order.MakeOrderBody
import order.OrderByOneClickBody
import ru.zenvenix.data.network.request.orders.CancelOrderBody
import ru.zenvenix.data.network.response.checkout.CheckoutResponse
import ru.zenvenix.data.network.response.orders.MyOrdersResponse
import ru.zenvenix.data.network.response.orders.OrderResponse
import ru.zenvenix.data.network.response.payment.PaymentLinkResponse

interface OrdersApi {

    @POST("mobile/v4/order")
    suspend fun createOrder(@Body makeOrderV2: MakeOrderBody): Response<CheckoutResponse>

    @POST("mobile/v3/order/one-click")
    suspend fun createOneClickOrder(@Body body: OrderByOneClickBody): Response<CheckoutResponse>

    /**
     * The order id is the only input, and this POST sends no body.
     */
    @POST("mobile/v1/orders/{orderID}/prolongate")
    suspend fun prolongateOrder(@Path("orderID") idOrder: String): Response<Unit>

    @GET("mobile/v3/orders/{orderID}")
    suspend fun getOrder(@Path("orderID") orderId: String): Response<OrderResponse>

    /**
     * The cancel reason goes in the body, while the id fills the orderID segment.
     */
    @POST("mobile/v1/orders/{orderID}/cancel")
    suspend fun cancelOrder(
        @Path("orderID")
        orderId: String,
        @Body cancelReason: CancelOrderBody,
    ): Response<Unit>

    /**
     * Paged by page and count, like getArticles.
     */
    @GET("mobile/v1/orders/my")
    suspend fun getMyOrders(
        @Query("page") pageNumber: Int,
        @Query("count") pageSize: Int,
    ): Response<MyOrdersResponse>

    /**
     * Returns PaymentLinkResponse instead of Unit.
     */
    @POST("mobile/v1/orders/{orderID}/pay")
    suspend fun payOrder(@Path("orderID") orderId: String): Response<PaymentLinkResponse>

    @POST("mobile/v1/orders/{orderID}/repeat")
    suspend fun repeatOrder(
        @Path("orderID")
        orderId: String,
    ): Response<Unit>

}
