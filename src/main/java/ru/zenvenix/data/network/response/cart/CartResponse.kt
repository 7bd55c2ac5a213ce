/*
 * Maps the full cart JSON into one object that nests pickup point, delivery address and slots,
 * suggested products, shipping groups, payment, bonuses, promocode, coupon, totals and shipping
 * method. The same type also appears as actualCart inside cart error details, so both give one
 * cart shape. Every field may be null, so readers must check each one before use.
 */
package ru.zenvenix.data.network.response.cart

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.zenvenix.data.network.response.common.ProductResponse
import ru.zenvenix.data.network.response.home_screen.api.ShippingMethodDataResponse
import ru.zenvenix.data.network.response.payment.PaymentResponse

/**
 * Two properties differ from their JSON keys: specialForYou maps to specialForYouList, and
 * unifiedShippingMethod maps to shippingMethod.
 */
@Keep
data class CartResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("pickupPoint")
    val pickupPoint: PickupPointResponse?,
    @SerializedName("deliveryAddress")
    val deliveryAddress: DeliveryAddressResponse?,
    @SerializedName("deliverySlots")
    val deliverySlots: List<DeliverySlotResponse>?,
    @SerializedName("specialForYou")
    val specialForYouList: List<ProductResponse>?,
    @SerializedName("shippingGroups")
    val shippingGroups: List<ShippingGroupResponse>?,
    @SerializedName("payment")
    val payment: PaymentResponse?,
    @SerializedName("bonuses")
    val bonuses: CartBonusesResponse?,
    @SerializedName("promocode")
    val promocode: PromocodeResponse?,
    @SerializedName("coupon")
    val coupon: CartCouponResponse?,
    @SerializedName("comment")
    val comment: String?,
    @SerializedName("totals")
    val totals: TotalsResponse?,
    @SerializedName("unifiedShippingMethod")
    val shippingMethod: ShippingMethodDataResponse?,
    @SerializedName("hash")
    val hash: String?,
)
