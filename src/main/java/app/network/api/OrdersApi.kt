package app.network.api

import hs.q0_2
import http.annotations.a_2
import http.annotations.f_2
import http.annotations.o_2
import http.annotations.s_2
import http.annotations.t_2
import order.MakeOrderBody
import order.OrderByOneClickBody
import qj.b0_2
import ru.zenvenix.data.network.request.orders.CancelOrderBody
import ru.zenvenix.data.network.response.checkout.CheckoutResponse
import ru.zenvenix.data.network.response.orders.MyOrdersResponse
import ru.zenvenix.data.network.response.orders.OrderResponse
import ru.zenvenix.data.network.response.payment.PaymentLinkResponse

/**
 * Creation uses the singular order path; calls on an existing order use orders/{orderID}.
 */
interface OrdersApi {

    /**
     * The parameter name makeOrderV2 sits on a v4 path; only the path decides the endpoint.
     */
    @o_2("mobile/v4/order")
    suspend fun createOrder(@a_2 makeOrderV2: MakeOrderBody): q0_2<CheckoutResponse>

    @o_2("mobile/v3/order/one-click")
    suspend fun createOneClickOrder(@a_2 body: OrderByOneClickBody): q0_2<CheckoutResponse>

    @o_2("mobile/v1/orders/{orderID}/prolongate")
    suspend fun prolongateOrder(@s_2("orderID") idOrder: String): q0_2<b0_2>

    @f_2("mobile/v3/orders/{orderID}")
    suspend fun getOrder(@s_2("orderID") orderId: String): q0_2<OrderResponse>

    /**
     * The order id goes in the path and the reason goes in the body.
     */
    @o_2("mobile/v1/orders/{orderID}/cancel")
    suspend fun cancelOrder(
        @s_2("orderID")
        orderId: String,
        @a_2 cancelReason: CancelOrderBody,
    ): q0_2<b0_2>

    /**
     * Paged by page and count like other lists here.
     */
    @f_2("mobile/v1/orders/my")
    suspend fun getMyOrders(
        @t_2("page") pageNumber: Int,
        @t_2("count") pageSize: Int,
    ): q0_2<MyOrdersResponse>

    /**
     * Returns PaymentLinkResponse instead of b0_2.
     */
    @o_2("mobile/v1/orders/{orderID}/pay")
    suspend fun payOrder(@s_2("orderID") orderId: String): q0_2<PaymentLinkResponse>

    @o_2("mobile/v1/orders/{orderID}/repeat")
    suspend fun repeatOrder(
        @s_2("orderID")
        orderId: String,
    ): q0_2<b0_2>

}
