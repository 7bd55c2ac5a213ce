/*
 * Mapping runs in a fixed order: required top-level fields, payment, delivery, totals, status
 * details, then items. It returns null at the first missing or unmapped part. The delivery time
 * slot feeds three outputs: the express flag, the date argument and the slot title. toModel is the
 * untyped ResponseMapper entry and casts its input to OrderResponse.
 */
package app.network.mappers;

import java.util.ArrayList;

import app.domain.checkout.DeliveryTimeSlot;
import app.orders.OrderDeliveryDomainModel;
import app.orders.OrderDomainModel;
import app.orders.OrderPaymentDomainModel;
import app.orders.OrderStatusDetailsDomainModel;
import product.mapping.ProductMapper;
import product.model.ProductDomainModel;
import ru.zenvenix.data.network.response.common.ProductResponse;
import ru.zenvenix.data.network.response.orders.OrderResponse;
import ru.zenvenix.data.network.response.orders.OrderStatusDetailsResponse;
import app.totals.TotalsDomainModel;
import app.state4.DateFormatPattern;
import app.state4.DateValue;

/**
 * Turns an order response into an OrderDomainModel, returning null whenever a required part is absent
 * or fails to map.
 */
public final class OrderMapper implements ResponseMapper {

    public final PaymentMapper paymentMapper;
    public final OrderDeliveryMapper deliveryMapper;
    public final TotalsMapper totalsMapper;
    public final StatusDetailsMapper statusDetailsMapper;
    public final ProductMapper itemMapper;

    public OrderMapper(
            PaymentMapper paymentMapper,
            OrderDeliveryMapper deliveryMapper,
            TotalsMapper totalsMapper,
            StatusDetailsMapper statusDetailsMapper,
            ProductMapper itemMapper
    ) {
        this.paymentMapper = paymentMapper;
        this.deliveryMapper = deliveryMapper;
        this.totalsMapper = totalsMapper;
        this.statusDetailsMapper = statusDetailsMapper;
        this.itemMapper = itemMapper;
    }

    public OrderDomainModel mapOrder(OrderResponse entry) {
        String id = entry.getOrderId();
        // Status details are not part of this check; a null there is handled separately below with
        // the same result.
        if (id == null || entry.getNumber() == null || entry.getCreatedAt() == null || entry.getPayment() == null || entry.getDelivery() == null || entry.getItems() == null || entry.getTotals() == null) {
            return null;
        }
        OrderPaymentDomainModel payment = PaymentMapper.mapPayment(entry.getPayment());
        if (payment == null) {
            return null;
        }
        OrderDeliveryDomainModel delivery = deliveryMapper.toOrderDelivery(entry.getDelivery());
        if (delivery == null) {
            return null;
        }
        // slot may be null; every later use checks it, which gives a null date and title and
        // isExpress false.
        DeliveryTimeSlot slot = delivery.getTimeSlot();
        TotalsDomainModel totals = TotalsMapper.toTotals(entry.getTotals());
        if (totals == null) {
            return null;
        }
        OrderStatusDetailsResponse statusDetailsResponse = entry.getStatusDetails();
        if (statusDetailsResponse == null) {
            return null;
        }
        OrderStatusDetailsDomainModel statusDetails = statusDetailsMapper.mapStatusDetails(statusDetailsResponse);
        if (statusDetails == null) {
            return null;
        }
        // Unlike the other parts, an item that maps to null is dropped instead of failing the
        // order, so an order whose items all fail still maps with an empty list.
        ArrayList<ProductDomainModel> items = new ArrayList<>();
        for (ProductResponse item : entry.getItems()) {
            ProductDomainModel product = itemMapper.map(item);
            if (product != null) {
                items.add(product);
            }
        }
        // Express means a slot exists with no start. slot(start=null, end=E) gives true, and a
        // DateValue of createdAt with the instant pattern replaces E. slot(start=S, end=E) gives
        // false and uses E.
        boolean isExpress = slot != null && slot.start == null;

        return new OrderDomainModel(
                entry.getOrderId(),
                entry.getNumber(),
                entry.getCreatedAt(),
                statusDetails,
                payment,
                delivery,
                items,
                totals,
                isExpress ? new DateValue(entry.getCreatedAt(), DateFormatPattern.instant) : (slot != null ? slot.end : null),
                isExpress,
                slot != null ? slot.title : null
        );
    }

    /**
     * Throws ClassCastException when given anything other than an OrderResponse.
     */
    @Override
    public Object toModel(Object o) {
        return mapOrder((OrderResponse) o);
    }
}
