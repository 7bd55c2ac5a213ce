package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import md.b_2
import ru.zenvenix.data.network.response.common.ProductResponse
import ru.zenvenix.data.network.response.home_screen.api.ShippingMethodDataResponse
import ru.zenvenix.data.network.response.payment.PaymentResponse

/**
 * This class is also parsed as actualCart inside ActualCartErrorDetailsResponse, so changing a
 * field affects both. Every field, lists included, is nullable, and a null list is distinct from
 * an empty one.
 */
@Keep
data class CartResponse(
    @b_2("id")
    val id: String?,
    @b_2("pickupPoint")
    val pickupPoint: PickupPointResponse?,
    @b_2("deliveryAddress")
    val deliveryAddress: DeliveryAddressResponse?,
    @b_2("deliverySlots")
    val deliverySlots: List<DeliverySlotResponse>?,
    @b_2("specialForYou")
    val specialForYouList: List<ProductResponse>?,
    @b_2("shippingGroups")
    val shippingGroups: List<ShippingGroupResponse>?,
    @b_2("payment")
    val payment: PaymentResponse?,
    @b_2("bonuses")
    val bonuses: CartBonusesResponse?,
    @b_2("promocode")
    val promocode: PromocodeResponse?,
    @b_2("coupon")
    val coupon: CartCouponResponse?,
    @b_2("comment")
    val comment: String?,
    @b_2("totals")
    val totals: TotalsResponse?,
    @b_2("unifiedShippingMethod")
    val shippingMethod: ShippingMethodDataResponse?,
    @b_2("hash")
    val hash: String?,
)
