/*
 * Turns a checkout model into one flat list of view items, with one of two layouts picked by
 * delivery method. Self-pickup gives a thanks item, an optional store info block, the items of
 * each order and a totals item. Every other method gives a thanks item, a receiving-method block,
 * a payment block, the items of each order and totals. The caller's action is wrapped in
 * ConstantLambda or ProxyLambda objects with integer codes and handed to the item builders.
 */
package app.checkout;

import java.util.ArrayList;
import java.util.Iterator;

import app.domain.checkout.CheckoutDomainModel;
import app.orders.DeliveryType;
import app.orders.OrderDomainModel;
import app.orders.PaymentStatus;
import app.order.item.ViewItem;
import app.store.StoreDomainModel;
import app.totals.TotalsDomainModel;
import kotlin.collections.CollectionsKt;
import app.collections2.ListUtils;
import checkout.totals.TotalsDisplayConfig;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * pickupOptions builds the self-pickup layout and deliveryOptions builds every other layout.
 */
public final class DeliveryOptionsBuilder {
    public final DefaultCartItemsBuilder pickupOptions;
    public final CheckoutViewModelFactory deliveryOptions;
    public final CheckoutViewModelFactoryAlt paymentOptions;

    public DeliveryOptionsBuilder(DefaultCartItemsBuilder pickupOptions,
                                   CheckoutViewModelFactory deliveryOptions,
                                   CheckoutViewModelFactoryAlt paymentOptions) {
        this.pickupOptions = pickupOptions;
        this.deliveryOptions = deliveryOptions;
        this.paymentOptions = paymentOptions;
    }

    /**
     * Returns a new list on each call. Every element of model.getOrders() must be an
     * OrderDomainModel, or the cast inside the loop throws ClassCastException.
     */
    public final ArrayList buildOptions(CheckoutDomainModel model, Function1 action) {
        int index = 0;
        TotalsDomainModel totals = model.getTotals();
        ArrayList orders = model.getOrders();

        if (model.getDeliveryMethod() == DeliveryType.SELF_PICKUP) {
            CartItemsBuilder pickupBuilder = pickupOptions;
            DeliveryType deliveryType = model.getDeliveryMethod();

            ArrayList result = new ArrayList();
            result.add(CartItemsBuilder.createThanksItem());

            StoreDomainModel storeData = model.getStore();
            // With no store, the store info block is left out and the order items follow the
            // thanks item directly.
            if (storeData != null) {
                ConstantLambda actionRef = new ConstantLambda(1, action);
                ArrayList infoItems = pickupBuilder.buildOrderInfoItems(
                        deliveryType, storeData, model.getPaymentMethod(), model.getStoreExpired(), actionRef);
                pickupBuilder.applyBlockDecorations(infoItems);
                result.addAll(infoItems);
            }

            // index counts orders by hand. The check throws once the counter wraps negative, which
            // only happens after Integer.MAX_VALUE orders.
            for (Object order : orders) {
                int idx = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                OrderDomainModel orderDomain = (OrderDomainModel) order;
                // ProxyLambda binds the current order to the action, so callbacks from these items
                // carry the order they belong to.
                ProxyLambda actionRef = new ProxyLambda(1, action, orderDomain);
                ArrayList orderItems = pickupBuilder.buildOrderCompositionItems(
                        orders.size(), actionRef, orderDomain);

                Iterator iterator = orderItems.iterator();
                while (iterator.hasNext()) {
                    ((ViewItem) iterator.next()).background = CartItemsBuilder.greyColor;
                }

                // Only the first order's last item is repainted, replacing the grey set just
                // above. For example, with three orders only the final item of order 0 gets
                // topPieceBackground.
                if (index == 0) {
                    ViewItem lastItem = (ViewItem) ListUtils.last(orderItems);
                    lastItem.background = CartItemsBuilder.topPieceBackground;
                }

                result.addAll(orderItems);
                index = idx;
            }

            // This uses action code 2 and false as the first flag, where the delivery branch uses
            // code 0 and true. The other flags match in both branches.
            ConstantLambda actionRef = new ConstantLambda(2, action);
            TotalsDisplayConfig totalsConfig = new TotalsDisplayConfig(
                    totals, false, false, true, actionRef);
            result.add(CartItemsBuilder.totalsItem(totalsConfig));
            return result;
        } else {
            CartItemsBuilder deliveryBuilder = deliveryOptions;
            DeliveryType deliveryType = model.getDeliveryMethod();

            ArrayList result = new ArrayList();
            result.add(CartItemsBuilder.createThanksItem());

            // The receiving-method block is built from the delivery type and address, then
            // decorated the same way as the pickup store block.
            ArrayList deliveryItems = CartItemsBuilder.buildReceivingMethodItems(
                    deliveryType, model.getDeliveryAddress());
            deliveryBuilder.applyBlockDecorations(deliveryItems);
            result.addAll(deliveryItems);

            // The payment block is always built with PaymentStatus.PAID, whatever else is in the
            // model.
            ArrayList paymentItems = CartItemsBuilder.buildPaymentItems(
                    model.isExpress(), model.getDeliveryDate(), model.getPaymentMethod(),
                    PaymentStatus.PAID, model.getTimeSlotTitle());
            deliveryBuilder.applyBlockDecorations(paymentItems);
            result.addAll(paymentItems);

            for (Object order : orders) {
                int idx = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                OrderDomainModel orderDomain = (OrderDomainModel) order;
                ProxyLambda actionRef = new ProxyLambda(0, action, orderDomain);
                ArrayList orderItems = deliveryBuilder.buildOrderCompositionItems(
                        orders.size(), actionRef, orderDomain);

                ArrayList mappedItems = new ArrayList(
                        CollectionsKt.collectionSizeOrDefault(orderItems, 10));
                // Each order's items are painted grey, just as in the pickup branch.
                Iterator iterator = orderItems.iterator();
                while (iterator.hasNext()) {
                    ViewItem item = (ViewItem) iterator.next();
                    item.background = CartItemsBuilder.greyColor;
                    mappedItems.add(Unit.INSTANCE);
                }

                if (index == 0) {
                    ViewItem lastItem = (ViewItem) ListUtils.last(orderItems);
                    lastItem.background = CartItemsBuilder.topPieceBackground;
                }

                result.addAll(orderItems);
                index = idx;
            }

            ConstantLambda actionRef = new ConstantLambda(0, action);
            TotalsDisplayConfig totalsConfig = new TotalsDisplayConfig(
                    totals, true, false, true, actionRef);
            result.add(CartItemsBuilder.totalsItem(totalsConfig));
            return result;
        }
    }
}
