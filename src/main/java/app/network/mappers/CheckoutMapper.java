/*
 * Combines the orders of one checkout response into a single checkout model. Each order is mapped
 * by the injected order mapper, and orders it returns null for are dropped. Every later step reads
 * only that mapped list. Delivery and payment types are resolved across all orders, and prices,
 * item counts, discounts and bonuses are summed into one totals model. Store, time slot, address
 * and payment link come from the first order that carries them, while date and store expiry come
 * from the first order. A missing order list gives null rather than a model.
 */
package app.network.mappers;

import app.collections2.ListUtils;
import app.domain.checkout.CheckoutDomainModel;
import app.orders.DeliveryType;
import app.orders.OrderDomainModel;
import app.orders.PaymentStatus;
import app.state4.DateValue;
import app.store.StoreDomainModel;
import app.totals.TotalPriceDomainModel;
import app.totals.TotalsDomainModel;
import kotlin.Pair;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import logging.AppLogger;
import ru.zenvenix.data.network.response.checkout.CheckoutResponse;
import ru.zenvenix.data.network.response.orders.OrderResponse;
import ru.zenvenix.data.network.response.payment.PaymentTypeResponse;
import text.TextUtils2;

public final class CheckoutMapper implements ResponseMapper {
    /**
     * Turns each order response into an order model; every other field of the checkout is derived
     * from its results.
     */
    public final OrderMapper orderItemMapper;

    public CheckoutMapper(OrderMapper orderItemMapper) {
        this.orderItemMapper = orderItemMapper;
    }

    @Override
    public final Object toModel(Object response) {
        CheckoutResponse checkout = (CheckoutResponse) response;

        List<OrderResponse> orders = checkout.getOrders();
        // Only a missing list yields null; an empty list still produces a model with empty totals,
        // self-pickup and online payment.
        if (orders == null) {
            return null;
        }

        ArrayList<OrderDomainModel> orderModels = new ArrayList<>();
        for (OrderResponse order : orders) {
            OrderDomainModel orderModel = orderItemMapper.mapOrder(order);
            if (orderModel != null) {
                orderModels.add(orderModel);
            }
        }

        // All orders are expected to share one delivery method; a mix is logged and treated as delivery
        DeliveryType deliveryType = DeliveryType.SELF_PICKUP;
        // Self-pickup survives only when every order is self-pickup, and an empty list keeps it
        // too. For example, with orders [SELF_PICKUP, DELIVERY] the first is skipped, the second
        // sets DELIVERY, the inner loop meets the pickup order and logs, and DELIVERY is kept.
        for (OrderDomainModel order : orderModels) {
            if (order.getDelivery().getMethod() == DeliveryType.SELF_PICKUP) {
                continue;
            }
            deliveryType = DeliveryType.DELIVERY;
            for (OrderDomainModel other : orderModels) {
                if (other.getDelivery().getMethod() != DeliveryType.DELIVERY) {
                    AppLogger.instance.log("Delivery methods must be the same");
                    break;
                }
            }
            break;
        }

        // All orders are expected to share one payment type; a mix is logged and treated as online payment
        PaymentTypeResponse paymentType = PaymentTypeResponse.ONLINE;
        // With [ONLINE, UPON_RECEIPT] the second order sets UPON_RECEIPT, the inner loop meets the
        // online order, logs, and resets the type to ONLINE. Payment on receipt is kept only when
        // every order uses it.
        for (OrderDomainModel order : orderModels) {
            if (order.getPayment().getMethod() == PaymentTypeResponse.ONLINE) {
                continue;
            }
            paymentType = PaymentTypeResponse.UPON_RECEIPT;
            for (OrderDomainModel other : orderModels) {
                if (other.getPayment().getMethod() != PaymentTypeResponse.UPON_RECEIPT) {
                    AppLogger.instance.log("Payment methods must be the same");
                    paymentType = PaymentTypeResponse.ONLINE;
                    break;
                }
            }
            break;
        }

        // Takes the first order that has any store attached, whatever its delivery method.
        OrderDomainModel firstSelfOrder = null;
        for (OrderDomainModel order : orderModels) {
            if (order.getDelivery().getStore() != null) {
                firstSelfOrder = order;
                break;
            }
        }

        StoreDomainModel store = firstSelfOrder != null ? firstSelfOrder.getDelivery().getStore() : null;

        // The checkout counts as express if any single order is express.
        boolean isFastDelivery = false;
        for (OrderDomainModel order : orderModels) {
            if (order.isExpress()) {
                isFastDelivery = true;
                break;
            }
        }

        OrderDomainModel firstExpressOrder = null;
        for (OrderDomainModel order : orderModels) {
            if (order.isExpress()) {
                firstExpressOrder = order;
                break;
            }
        }

        // The time slot title comes only from the first express order, so it stays null when no
        // order is express.
        String selectedTimeSlotTitle = firstExpressOrder != null ? firstExpressOrder.getTimeSlotTitle() : null;

        OrderDomainModel firstOrder = ListUtils.first(orderModels);

        // The delivery date is read from the first order only, and is null when no first order is
        // found.
        DateValue date = firstOrder != null ? firstOrder.getDeliveryDate() : null;

        // The actual price is the plain sum over orders and is 0.0 for an empty list.
        double price = 0.0;
        for (OrderDomainModel order : orderModels) {
            price += order.getTotals().getPrice().getActual();
        }

        List<Double> oldPrices = new ArrayList<>();
        for (OrderDomainModel order : orderModels) {
            Double old = order.getTotals().getPrice().getOld();
            if (old != null) {
                oldPrices.add(old);
            }
        }

        double oldPriceSum = 0.0;
        for (Number value : oldPrices) {
            oldPriceSum += value.doubleValue();
        }

        // Orders without an old price add nothing, and a total of exactly zero is stored as null.
        // For example, if no order has an old price the checkout gets null rather than 0.0.
        Double oldPrice = oldPriceSum;

        if (oldPriceSum == 0.0) {
            oldPrice = null;
        }

        int itemsCount = 0;
        for (OrderDomainModel order : orderModels) {
            // Counts item entries across orders, not the quantities inside them.
            itemsCount += order.getItems().size();
        }

        // Discounts are key and amount pairs, gathered from every order into one flat list before
        // grouping.
        ArrayList discounts = new ArrayList();
        for (OrderDomainModel order : orderModels) {
            ListUtils.addAll(discounts, (Iterable) order.getTotals().getDiscounts());
        }

        // Discounts of all orders are summed up per key
        Map<Object, List<Pair>> discountsByKey = new LinkedHashMap<>();
        // The LinkedHashMap keeps keys in the order they first appear. For example, ("promo", 50),
        // ("promo", 30) and ("gift", 0) become the groups promo with two pairs and gift with one.
        for (Object element : discounts) {
            Pair discount = (Pair) element;
            Object key = discount.getFirst();
            List<Pair> group = discountsByKey.get(key);
            if (group == null) {
                group = new ArrayList<>();
                discountsByKey.put(key, group);
            }
            group.add(discount);
        }

        List<Pair> summedDiscounts = new ArrayList<>(discountsByKey.size());
        // Each group collapses to one pair holding its summed amount. Continuing the example, this
        // gives ("promo", 80.0) and ("gift", 0.0).
        for (Map.Entry<Object, List<Pair>> entry : discountsByKey.entrySet()) {
            Object key = entry.getKey();
            double amount = 0.0;
            for (Pair discount : entry.getValue()) {
                amount += ((Number) discount.getSecond()).doubleValue();
            }

            Double elementAmount = amount;

            summedDiscounts.add(new Pair(key, elementAmount));
        }

        List<Pair> discountsTotal = new ArrayList<>();
        for (Pair discount : summedDiscounts) {
            // Keys whose amounts sum to zero are dropped, so the example keeps only ("promo",
            // 80.0).
            if (((Number) discount.getSecond()).doubleValue() != 0.0) {
                discountsTotal.add(discount);
            }
        }

        List<Double> bonusValues = new ArrayList<>();
        for (OrderDomainModel order : orderModels) {
            Double orderBonuses = order.getTotals().getBonuses();
            if (orderBonuses != null) {
                bonusValues.add(orderBonuses);
            }
        }

        double bonusSum = 0.0;
        for (Number value : bonusValues) {
            bonusSum += value.doubleValue();
        }

        // Bonuses follow the same rule as the old price: absent or summing to zero gives null.
        Double bonuses = bonusSum == 0.0 ? null : bonusSum;

        TotalsDomainModel totals = new TotalsDomainModel(
                new TotalPriceDomainModel(price, oldPrice, (Double) null),
                itemsCount, discountsTotal, bonuses
        );

        firstOrder = ListUtils.first(orderModels);

        // Store expiry is read from the first order even when that order has no store.
        String storeExpiredAt = firstOrder != null ? firstOrder.getDelivery().getStoreExpire() : null;

        OrderDomainModel firstLinkOrder = null;
        for (OrderDomainModel order : orderModels) {
            if (order.getPayment().getLink() != null) {
                firstLinkOrder = order;
                break;
            }
        }

        // The payment link is taken from the first order that has one.
        String paymentUrl = firstLinkOrder != null ? firstLinkOrder.getPayment().getLink() : null;

        // Payment is required only when some order is NOT_PAID and the resolved payment type is
        // ONLINE. For example, one paid and one unpaid online order give true, while unpaid orders
        // paid on receipt give false.
        boolean isPaymentRequired = (!orderModels.isEmpty()) && orderModels.stream().anyMatch((o) -> o.getPayment().getStatus() == PaymentStatus.NOT_PAID);
        if (paymentType == PaymentTypeResponse.ONLINE && isPaymentRequired) {
            isPaymentRequired = true;
        } else {
            isPaymentRequired = false;
        }

        OrderDomainModel firstAddressOrder = null;
        for (OrderDomainModel order : orderModels) {
            // Blank addresses are skipped, so the address comes from the first order with
            // non-blank text.
            if (!TextUtils2.isBlank(order.getDelivery().getAddress())) {
                firstAddressOrder = order;
                break;
            }
        }

        String deliveryAddress = firstAddressOrder != null ? firstAddressOrder.getDelivery().getAddress() : null;

        return new CheckoutDomainModel(
                deliveryType,
                paymentType,
                store,
                deliveryAddress,
                date,
                totals,
                storeExpiredAt,
                orderModels,
                isPaymentRequired,
                paymentUrl,
                isFastDelivery,
                selectedTimeSlotTitle
        );
    }
}
