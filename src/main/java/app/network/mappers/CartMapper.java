/*
 * Converts a cart network response into a CartDomainModel. It hands each nested part to an
 * injected mapper and fills defaults for parts that are absent. Only the id, payment and totals
 * are required. A missing one, a null mapping result for payment or totals, or an exception from
 * any shipping group makes mapCart return null. Products and delivery slots that map to null are
 * dropped. Failures while reading the address data leave those addresses null. toModel is the
 * generic ResponseMapper entry point and casts its argument to CartResponse.
 */
package app.network.mappers;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.collections2.ListUtils;
import app.domain.checkout.Availability;
import app.domain.checkout.CartDomainModel;
import app.domain.checkout.CartAddressDomainModel;
import app.domain.checkout.CartBonusesDomainModel;
import app.domain.checkout.CartCouponDomainModel;
import app.domain.checkout.DeliverySlot;
import app.payment.PaymentDomainModel;
import app.promocode.PromocodeDomainModel;
import app.shipping.ShippingMethodDomainModel;
import app.totals.TotalsDomainModel;
import logging.AppLogger;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import product.mapping.ProductMapper;
import product.model.ProductDomainModel;
import ru.zenvenix.data.network.response.cart.CartBonusesResponse;
import ru.zenvenix.data.network.response.cart.CartCouponResponse;
import ru.zenvenix.data.network.response.cart.CartResponse;
import ru.zenvenix.data.network.response.cart.DeliveryAddressResponse;
import ru.zenvenix.data.network.response.cart.DeliverySlotResponse;
import ru.zenvenix.data.network.response.cart.PickupPointResponse;
import ru.zenvenix.data.network.response.cart.PromocodeResponse;
import ru.zenvenix.data.network.response.cart.ShippingGroupResponse;
import ru.zenvenix.data.network.response.cart.TotalsResponse;
import ru.zenvenix.data.network.response.common.ProductResponse;
import ru.zenvenix.data.network.response.home_screen.api.ShippingMethodDataResponse;
import ru.zenvenix.data.network.response.payment.PaymentResponse;
import shipping.ShippingMethodMapper;
import sorting.SwitchComparator;

public final class CartMapper implements ResponseMapper {

    @NotNull public final ProductMapper productMapper;
    @NotNull public final AddTimeItem paymentMapper;
    @NotNull public final TotalsMapper totalsMapper;
    @NotNull public final ShippingGroupMapper shippingGroupMapper;
    @NotNull public final DeliveryType bonusesMapper;
    @NotNull public final PromocodeMapper promocodeMapper;
    @NotNull public final DeliverySlotMapper deliverySlotMapper;
    @NotNull public final ShippingMethodMapper shippingMethodMapper;
    @NotNull
    public final SmilesListener couponMapper;

    public CartMapper(
            @NotNull final ProductMapper productMapper,
            @NotNull final AddTimeItem paymentMapper,
            @NotNull final TotalsMapper totalsMapper,
            @NotNull final ShippingGroupMapper shippingGroupMapper,
            @NotNull final DeliveryType bonusesMapper,
            @NotNull final PromocodeMapper promocodeMapper,
            @NotNull final DeliverySlotMapper deliverySlotMapper,
            @NotNull final ShippingMethodMapper shippingMethodMapper,
            @NotNull final SmilesListener couponMapper
    ) {
        this.productMapper = productMapper;
        this.paymentMapper = paymentMapper;
        this.totalsMapper = totalsMapper;
        this.shippingGroupMapper = shippingGroupMapper;
        this.bonusesMapper = bonusesMapper;
        this.promocodeMapper = promocodeMapper;
        this.deliverySlotMapper = deliverySlotMapper;
        this.shippingMethodMapper = shippingMethodMapper;
        this.couponMapper = couponMapper;
    }

    /**
     * The required parts are checked first and return null before any optional part is mapped, so
     * callers must handle a null cart.
     */
    @Nullable
    public final CartDomainModel mapCart(@NotNull final CartResponse response) {
        String id = response.getId();
        if (id == null) return null;
        PaymentResponse paymentResponse = response.getPayment();
        if (paymentResponse == null) return null;
        PaymentDomainModel payment = paymentMapper.toPayment(paymentResponse);
        if (payment == null) return null;
        TotalsResponse totalsResponse = response.getTotals();
        if (totalsResponse == null) return null;
        // Totals go through a static TotalsMapper call. A null result aborts the mapping just as a
        // missing totals response does.
        TotalsDomainModel totals = TotalsMapper.toTotals(totalsResponse);
        if (totals == null) return null;
        List<ShippingGroupResponse> shippingGroupsResponse = response.getShippingGroups();
        List<Availability> shippingGroups;
        if (shippingGroupsResponse != null) {
            // The response list is a Collection, so collectionSizeOrDefault returns its size and
            // the ArrayList is pre-sized to the group count.
            shippingGroups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shippingGroupsResponse, 10));
            for (ShippingGroupResponse shippingGroup : shippingGroupsResponse) {
                // A single failing group is logged and makes the whole cart null instead of being
                // skipped. Products and delivery slots below behave differently.
                try {
                    shippingGroups.add(shippingGroupMapper.toShippingGroup(shippingGroup));
                } catch (Exception e) {
                    AppLogger.INSTANCE.error(e);
                    return null;
                }
            }
        } else {
            shippingGroups = null;
        }
        List<ProductResponse> specialForYouList = response.getSpecialForYouList();
        // This stays Kotlin's shared immutable EmptyList when the response has no products.
        // Otherwise products mapped to null are skipped, so three responses with one unmappable
        // product give a two-item list.
        List<ProductDomainModel> mappedList = EmptyList.INSTANCE;

        if (specialForYouList != null) {
            mappedList = new ArrayList<>();

            for (final ProductResponse productResponse : specialForYouList) {
                final ProductDomainModel product = productMapper.map(productResponse);
                if (product != null) {
                    mappedList.add(product);
                }
            }
        }
        // From here on shipping groups are never null. An absent list and an empty one look the
        // same to CartDomainModel.
        if (shippingGroups == null) shippingGroups = EmptyList.INSTANCE;

        // Delivery slots follow the same pattern as products: unmappable slots are dropped, and
        // only a list that is present gets sorted.
        List<DeliverySlot> mappedDeliverySlotsList = EmptyList.INSTANCE;
        List<DeliverySlotResponse> deliverySlots = response.getDeliverySlots();
        if (deliverySlots != null) {
            mappedDeliverySlotsList = new ArrayList<>();
            for (final DeliverySlotResponse deliverySlot : deliverySlots) {
                final DeliverySlot mappedDeliverySlot = deliverySlotMapper.toDeliverySlot(deliverySlot);
                if (mappedDeliverySlot != null) {
                    mappedDeliverySlotsList.add(mappedDeliverySlot);
                }
            }

            // sortedWith returns a new sorted list, and the order is the one SwitchComparator
            // defines for the value 27.
            mappedDeliverySlotsList = ListUtils.sortedWith(mappedDeliverySlotsList, new SwitchComparator(27));
        }

        CartBonusesResponse bonusesResponse = response.getBonuses();
        // Bonuses, promocode, coupon and shipping method stay null when their part of the response
        // is missing. Each part that is present goes to its own mapper.
        CartBonusesDomainModel bonuses = null;
        if (bonusesResponse != null) {
            bonuses = bonusesMapper.toBonuses(bonusesResponse);
        }

        PromocodeDomainModel promocode = null;
        PromocodeResponse promocodeResponse = response.getPromocode();
        if (promocodeResponse != null) {
            // A promocode without a name is treated as absent
            if (promocodeResponse.getName() != null) {
                // The promocode id is passed through even when it is null; only the name is
                // required.
                promocode = new PromocodeDomainModel(promocodeResponse.getId(), promocodeResponse.getName());
            }
        }

        CartCouponDomainModel coupon = null;
        CartCouponResponse couponResponse = response.getCoupon();
        if (couponResponse != null) {
            coupon = couponMapper.toCoupon(couponResponse);
        }

        String comment = response.getComment();
        // CartDomainModel always gets a non-null comment.
        if (comment == null) comment = "";

        // Any failure while reading the pickup point leaves it empty
        CartAddressDomainModel pickupAddress;
        // Catching Throwable turns both the explicit null-address exception and anything a getter
        // throws into a null pickup address. The pickup id falls back to an empty string, name and
        // icon pass through possibly null, and the six delivery-only fields are null.
        try {
            PickupPointResponse pickup_point = response.getPickupPoint();
            if (pickup_point != null) {
                String address = pickup_point.getAddress();
                if (address == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }

                String id_2 = pickup_point.getId();
                if (id_2 == null) id_2 = "";
                String name = pickup_point.getName();
                String icon = pickup_point.getPartnerIcon();
                pickupAddress = new CartAddressDomainModel(address, id_2, name, icon, null, null, null, null, null, null);
            } else {
                pickupAddress = null;
            }
        } catch (Throwable e) {
            pickupAddress = null;
        }

        // Any failure while reading the delivery address leaves it empty
        CartAddressDomainModel deliveryAddress;
        // Unlike the pickup point, a delivery address gets empty strings for id, name and icon. It
        // carries the apartment details plus latitude and longitude, read as primitive doubles.
        try {
            DeliveryAddressResponse delivery_address = response.getDeliveryAddress();
            if (delivery_address != null) {
                String address = delivery_address.getAddress();
                if (address == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }

                String apartment = delivery_address.getApartment();
                String entrance = delivery_address.getEntrance();
                String entryCode = delivery_address.getEntryCode();
                String floor = delivery_address.getFloor();
                double latitude = delivery_address.getLatitude();
                double longitude = delivery_address.getLongitude();

                deliveryAddress = new CartAddressDomainModel(address, "", "", "", apartment, entrance, entryCode, floor, latitude, longitude);
            } else {
                deliveryAddress = null;
            }
        } catch (Throwable e) {
            deliveryAddress = null;
        }

        final ShippingMethodDataResponse shippingMethodResponse = response.getShippingMethod();
        ShippingMethodDomainModel shippingMethodModel = null;
        if (shippingMethodResponse != null) {
            shippingMethodModel = shippingMethodMapper.mapShippingMethod(shippingMethodResponse);
        }

        // The hash may be null and is passed on unchanged.
        String hash = response.getHash();

        // The constructor takes the products before the delivery slots and the coupon last, so
        // this argument order must match CartDomainModel.
        return new CartDomainModel(id, mappedList , mappedDeliverySlotsList , payment, totals, shippingGroups, bonuses, comment, promocode, pickupAddress, deliveryAddress, shippingMethodModel, hash, coupon);
    }

    @Override
    public final Object toModel(@NotNull Object obj) {
        // An argument that is not a CartResponse fails here with ClassCastException.
        return mapCart((CartResponse) obj);
    }
}
