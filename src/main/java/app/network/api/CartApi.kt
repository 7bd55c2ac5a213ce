package app.network.api

import checkout.delivery.CartDeliveryBody
import checkout.delivery.IsActualBody
import checkout.delivery.PickupBody
import checkout.delivery.TimeSlotSelectionBody
import hs.q0_2
import http.annotations.a_2
import http.annotations.f_2
import http.annotations.h_2
import http.annotations.i_2
import http.annotations.o_2
import http.annotations.p_2
import qj.b0_2
import ru.zenvenix.data.network.request.ApplyPromocodeRequest
import ru.zenvenix.data.network.request.ChangeCartProductBody
import ru.zenvenix.data.network.request.ForceReplaceProductsBody
import ru.zenvenix.data.network.request.ReplaceBundleBody
import ru.zenvenix.data.network.request.UseBonusesRequest
import ru.zenvenix.data.network.request.cart.PaymentCardBody
import ru.zenvenix.data.network.response.cart.CartProductsCountResponse
import ru.zenvenix.data.network.response.cart.CartResponse
import ru.zenvenix.data.network.response.cart.ChangeCartProductResponse

/**
 * Version segments differ per endpoint (v1, v2, v3); change each path on its own.
 */
interface CartApi {

    @o_2("mobile/v1/cart/my/replaceToBundle")
    suspend fun replaceToBundle(
        @a_2 replaceBundleBody: ReplaceBundleBody,
    ): q0_2<CartResponse>

    @f_2("mobile/v3/cart/my")
    suspend fun getCart(): q0_2<CartResponse>

    @f_2("mobile/v1/cart/my/count")
    suspend fun getCartCount(): q0_2<CartProductsCountResponse>

    @o_2("mobile/v3/cart/my/pickup")
    suspend fun setPickup(
        @a_2 pickupBody: PickupBody,
    ): q0_2<CartResponse>

    /**
     * Card choice depends on the shipping method, sent as the X-Shipping-Method header.
     */
    @o_2("mobile/v1/cart/my/choosePaymentCard")
    suspend fun choosePaymentCard(
        @i_2("X-Shipping-Method") shippingMethod: String,
        @a_2 paymentCardBody: PaymentCardBody,
    ): q0_2<CartResponse>

    @p_2("mobile/v2/cart/my/delivery/timeslot")
    suspend fun changeDeliveryTimeslot(
        @a_2 deliveryTimeslotBody: TimeSlotSelectionBody,
    ): q0_2<CartResponse>

    /**
     * Declared through h_2 with method DELETE and hasBody = true so the card body can travel with
     * it.
     */
    @h_2(path = "mobile/v1/cart/my/paymentCard", hasBody = true, method = "DELETE")
    suspend fun deletePaymentCard(
        @i_2("X-Shipping-Method") shippingMethod: String,
        @a_2 paymentCardBody: PaymentCardBody,
    ): q0_2<CartResponse>

    /**
     * Typed to b0_2, not CartResponse; the updated cart does not come back from this call.
     */
    @p_2("mobile/v1/cart/my/writeOffBonuses")
    suspend fun writeOffBonuses(
        @a_2 useBonusesRequest: UseBonusesRequest,
    ): q0_2<b0_2>

    @o_2("mobile/v3/cart/my/delivery")
    suspend fun setDelivery(@a_2 request: CartDeliveryBody): q0_2<CartResponse>

    @o_2("mobile/v1/cart/my/isActual")
    suspend fun checkActualCart(@a_2 isActualBody: IsActualBody): q0_2<b0_2>

    @o_2("mobile/v1/cart/my/clear")
    suspend fun clearCart(): q0_2<b0_2>

    /**
     * Uses the v2 path and returns ChangeCartProductResponse, not the full cart.
     */
    @o_2("mobile/v2/cart/my")
    suspend fun changeCartProduct(
        @a_2 changeCartProductBody: ChangeCartProductBody,
    ): q0_2<ChangeCartProductResponse>

    @o_2("mobile/v1/cart/my/promocode")
    suspend fun applyPromocode(
        @a_2 applyPromocodeRequest: ApplyPromocodeRequest,
    ): q0_2<b0_2>

    /**
     * Same body family as replaceToBundle but takes ForceReplaceProductsBody and a separate path.
     */
    @o_2("mobile/v1/cart/my/forceReplaceToBundle")
    suspend fun forceReplaceToBundle(
        @a_2 forceReplaceProductsBody: ForceReplaceProductsBody,
    ): q0_2<CartResponse>
}
