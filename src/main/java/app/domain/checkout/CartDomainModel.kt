/*
 * Gathers a cart's payment, totals, shipping groups, delivery slots, addresses, bonuses and
 * promotions in one model. It also derives availability, restriction and slot flags from those
 * lists. Each flag is computed once in a property initializer when the object is built, and later
 * reads return that stored result.
 */
package app.domain.checkout

import app.payment.PaymentDomainModel
import app.totals.TotalsDomainModel
import app.promocode.PromocodeDomainModel
import app.shipping.ShippingMethodDomainModel
import product.model.ProductDomainModel
import ru.zenvenix.data.network.response.common.ByPrescriptionOnlyCodeResponse
import ru.zenvenix.domain.product.DeliveryPossibleCodeResponse

data class CartDomainModel(
    val id: String,
    val specialForYouList: List<*>,
    val deliverySlots: List<DeliverySlot>,
    val payment: PaymentDomainModel,
    val totals: TotalsDomainModel,
    val shippingGroups: List<Availability>,
    val bonuses: CartBonusesDomainModel?,
    val comment: String,
    val promocode: PromocodeDomainModel?,
    val pickupAddress: CartAddressDomainModel?,
    val deliveryAddress: CartAddressDomainModel?,
    val shippingMethod: ShippingMethodDomainModel?,
    val hash: String?,
    val coupon: CartCouponDomainModel?
) {
    /**
     * True when any shipping group is available today or later, and false for an empty list.
     */
    val hasDeliveryAvailable: Boolean =
        shippingGroups.any { it.status == AvailabilityStatus.AVAILABLE_LATER || it.status == AvailabilityStatus.AVAILABLE_TODAY }

    // True as soon as any shipping group cannot be delivered.
    val allDeliveryNotAvailable: Boolean =
        shippingGroups.any { it.status == AvailabilityStatus.DELIVERY_NOT_AVAILABLE }

    // Prescription-only items or items that cannot be delivered.
    val hasRestrictedItems: Boolean =
        shippingGroups.any { group ->
            group.items.any {
                // This cast requires every item to be a ProductDomainModel, so any other element
                // throws ClassCastException during construction.
                it as ProductDomainModel
                // A null byPrescription or deliveryPossibility gives null, which never matches its
                // constant, so that check does not mark the item.
                it.byPrescription?.code == ByPrescriptionOnlyCodeResponse.BY_PRESCRIPTION_ONLY
                        || it.deliveryPossibility?.code == DeliveryPossibleCodeResponse.NOT_POSSIBLE
            }
        }

    /**
     * Null when there are no delivery slots or the first slot has no time slots.
     */
    val firstDeliverySlot: DeliveryTimeSlot? =
        deliverySlots.firstOrNull()?.timeSlots?.firstOrNull()

    /**
     * False for an empty list, and it does not check how many slots are selected.
     */
    val anySlotSelected: Boolean =
        deliverySlots.any { it.isSelected }
}
