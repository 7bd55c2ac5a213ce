/*
 * Declares Retrofit suspend calls on the current user's cart under cart/my, with a version chosen
 * per endpoint. Most calls that change the cart return CartResponse with the updated state.
 * writeOffBonuses, checkActualCart, clearCart and applyPromocode return Response<Unit>, so after
 * them the cart has to be read with another call such as getCart.
 */
package app.network.api

import checkout.delivery.CartDeliveryBody
import checkout.delivery.IsActualBody
import checkout.delivery.PickupBody
import checkout.delivery.TimeSlotSelectionBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import ru.zenvenix.data.network.request.ApplyPromocodeRequest
import ru.zenvenix.data.network.request.ChangeCartProductBody
import ru.zenvenix.data.network.request.ForceReplaceProductsBody
import ru.zenvenix.data.network.request.ReplaceBundleBody
import ru.zenvenix.data.network.request.UseBonusesRequest
import ru.zenvenix.data.network.request.cart.PaymentCardBody
import ru.zenvenix.data.network.response.cart.CartProductsCountResponse
import ru.zenvenix.data.network.response.cart.CartResponse
import ru.zenvenix.data.network.response.cart.ChangeCartProductResponse

interface CartApi {

    /**
     * Both replaceToBundle and forceReplaceToBundle return the updated CartResponse, but they take
     * different bodies: ReplaceBundleBody and ForceReplaceProductsBody.
     */
    @POST("mobile/v1/cart/my/replaceToBundle")
    suspend fun replaceToBundle(
        @Body replaceBundleBody: ReplaceBundleBody,
    ): Response<CartResponse>

    /**
     * This v3 GET returns the whole cart, while getCartCount below returns only the product count.
     */
    @GET("mobile/v3/cart/my")
    suspend fun getCart(): Response<CartResponse>

    @GET("mobile/v1/cart/my/count")
    suspend fun getCartCount(): Response<CartProductsCountResponse>

    @POST("mobile/v3/cart/my/pickup")
    suspend fun setPickup(
        @Body pickupBody: PickupBody,
    ): Response<CartResponse>

    /**
     * The shipping method goes in the X-Shipping-Method header, and deletePaymentCard takes the
     * same header and the same body type.
     */
    @POST("mobile/v1/cart/my/choosePaymentCard")
    suspend fun choosePaymentCard(
        @Header("X-Shipping-Method") shippingMethod: String,
        @Body paymentCardBody: PaymentCardBody,
    ): Response<CartResponse>

    @PUT("mobile/v2/cart/my/delivery/timeslot")
    suspend fun changeDeliveryTimeslot(
        @Body deliveryTimeslotBody: TimeSlotSelectionBody,
    ): Response<CartResponse>

    /**
     * Declared through HTTP with method DELETE and hasBody = true so the card body can travel with
     * it.
     */
    @HTTP(path = "mobile/v1/cart/my/paymentCard", hasBody = true, method = "DELETE")
    suspend fun deletePaymentCard(
        @Header("X-Shipping-Method") shippingMethod: String,
        @Body paymentCardBody: PaymentCardBody,
    ): Response<CartResponse>

    /**
     * Typed to Unit, not CartResponse; the updated cart does not come back from this call.
     */
    @PUT("mobile/v1/cart/my/writeOffBonuses")
    suspend fun writeOffBonuses(
        @Body useBonusesRequest: UseBonusesRequest,
    ): Response<Unit>

    @POST("mobile/v3/cart/my/delivery")
    suspend fun setDelivery(@Body request: CartDeliveryBody): Response<CartResponse>

    /**
     * With Response<Unit>, the answer lies only in the status code and the error body.
     */
    @POST("mobile/v1/cart/my/isActual")
    suspend fun checkActualCart(@Body isActualBody: IsActualBody): Response<Unit>

    @POST("mobile/v1/cart/my/clear")
    suspend fun clearCart(): Response<Unit>

    /**
     * This call returns ChangeCartProductResponse rather than CartResponse.
     */
    @POST("mobile/v2/cart/my")
    suspend fun changeCartProduct(
        @Body changeCartProductBody: ChangeCartProductBody,
    ): Response<ChangeCartProductResponse>

    @POST("mobile/v1/cart/my/promocode")
    suspend fun applyPromocode(
        @Body applyPromocodeRequest: ApplyPromocodeRequest,
    ): Response<Unit>

    @POST("mobile/v1/cart/my/forceReplaceToBundle")
    suspend fun forceReplaceToBundle(
        @Body forceReplaceProductsBody: ForceReplaceProductsBody,
    ): Response<CartResponse>
}
