/*
 * Converts an order's delivery block into a delivery model. The store is mapped through the
 * injected store mapper, the time slot through the static TimeSlotMapper helper, and the method
 * through an enum switch. A missing method or address, or a method outside the two known values,
 * gives null.
 */
package app.network.mappers;

import app.domain.checkout.DeliveryTimeSlot;
import app.orders.DeliveryType;
import app.orders.OrderDeliveryDomainModel;
import app.store.StoreDomainModel;
import logging.Logger;
import ru.zenvenix.data.network.response.cart.TimeSlotResponse;
import ru.zenvenix.data.network.response.orders.OrderDeliveryResponse;
import ru.zenvenix.data.network.response.stores.StoreResponse;
import store.StoreMapper;

public final class OrderDeliveryMapper implements ResponseMapper {
    public final StoreMapper storeMapper;
    public final TimeSlotMapper timeSlotMapper;

    public OrderDeliveryMapper(StoreMapper storeMapper, TimeSlotMapper timeSlotMapper) {
        this.storeMapper = storeMapper;
        this.timeSlotMapper = timeSlotMapper;
    }

    public final OrderDeliveryDomainModel toOrderDelivery(OrderDeliveryResponse orderDeliveryResponse) {
        // Method and address are required, while store, time and time slot may be absent.
        if (orderDeliveryResponse.getMethod() == null) {
            return null;
        }
        if (orderDeliveryResponse.getAddress() == null) {
            return null;
        }

        StoreResponse store = orderDeliveryResponse.getStore();
        // An order without a store keeps a null store instead of failing.
        StoreDomainModel mappedStore = store != null ? storeMapper.toStore(store) : null;

        DeliveryType method;
        // Any method other than self-pickup or delivery is reported through Logger.logUnhandled
        // and the whole delivery is discarded.
        switch (orderDeliveryResponse.getMethod()) {
            case SELF_PICKUP:
                method = DeliveryType.SELF_PICKUP;
                break;
            case DELIVERY:
                method = DeliveryType.DELIVERY;
                break;
            default:
                Logger.logUnhandled();
                return null;
        }
        TimeSlotResponse timeSlot = orderDeliveryResponse.getTimeSlot();
        // The time slot is null both when it is absent and when the helper rejects it for missing
        // fields.
        DeliveryTimeSlot mappedTimeSlot =
                timeSlot != null ? TimeSlotMapper.toTimeSlot(timeSlot) : null;

        return new OrderDeliveryDomainModel(
                method,
                orderDeliveryResponse.getAddress(),
                orderDeliveryResponse.getTime(),
                mappedStore,
                orderDeliveryResponse.getStoreExpire(),
                orderDeliveryResponse.getCanProlongate() != null ? orderDeliveryResponse.getCanProlongate() : false,
                mappedTimeSlot);
    }

    @Override
    public Object toModel(Object response) {
        return toOrderDelivery((OrderDeliveryResponse) response);
    }
}
