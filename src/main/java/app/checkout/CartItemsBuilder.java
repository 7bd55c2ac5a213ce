/*
 * Builds the lists of ViewItem rows for the checkout and order screens: the receiving method,
 * store info and map, shelf life, payment details, order composition with products and prices,
 * action buttons, totals and a closing thanks status. Most builders are static and return a fresh
 * ArrayList. buildOrderInfoItems and buildOrderCompositionItems need an instance, for the resource
 * reader and the product mapper. Each section is built on its own. applyBlockDecorations can then
 * be run on a block to give it a card look, by setting the top margin, backgrounds and bottom
 * padding on its first, middle and last rows. The background items are static, so one instance of
 * each is handed to every row that uses it.
 */
package app.checkout;

import app.dispatch.SwitchDispatcher;

import app.actions.OrderButtonType;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.state4.DateFormatPattern;
import app.state4.DateValue;
import app.state4.FormattedText;
import app.state4.ItemPadding;
import app.state4.ResColor;
import app.state4.ResourceText;
import app.state4.TextValue;
import app.state4.TextValue2;
import app.state4.UiUtils;

import app.order.item.BackgroundColorItem;
import app.order.item.BackgroundResourceItem;
import app.order.item.DescriptionItem;
import app.order.item.HorizontalProductItem;
import app.order.item.MapItem;
import app.order.item.OrderInfoItem;
import app.order.item.PriceRowItem;
import app.order.item.PrimaryButtonItem;
import app.order.item.SecondaryButtonItem;
import app.order.item.StatusItem;
import app.order.item.StoreInfoItem;
import app.order.item.SupportItem;
import app.order.item.TextRowItem;
import app.order.item.TitleItem;
import app.order.item.ViewItem;

import app.ui.models.LabelModel;
import app.date.format.DateFormatter;
import app.date.format.TimeDiff;
import app.orders.DeliveryType;
import app.orders.OrderDeliveryDomainModel;
import app.orders.OrderDomainModel;
import app.orders.OrderStatus;
import app.orders.PaymentStatus;
import app.store.StoreDomainModel;
import app.store.models.PreferencesStore;
import app.store.models.ShopType;
import app.store.models.StoreInfoPresentationModel;
import app.store.models.SubwayPresentationModel;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;
import app.action.ResourceReader;
import app.catalog.subcategory.Action;
import app.paging.DefaultCallback;
import advertisement.args.ProductPresentationMapper;
import advertisement.args.ProductPresentationModel;
import ru.zenvenix.ui.main.store_selection.dialogs.store_info.ItemViewType;
import app.label.presentation.StockInfoPresentationModel;
import kotlin.collections.EmptyList;
import app.collections2.ListUtils;
import app.totals.TotalPriceDomainModel;
import app.totals.TotalsDomainModel;
import app.state4.CountText;
import app.order.item.CartTotalsItem;
import checkout.totals.TotalsDisplayConfig;
import checkout.totals.TotalsPresentationModel;
import product.model.ProductDomainModel;
import text.TextUtils2;
import logging.Logger;
import logging.AppLogger;
import time.Clock;
import shipping.ShippingGroup;
import shipping.ShippingGroupType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.zenvenix.R;
import ru.zenvenix.data.network.response.payment.PaymentTypeResponse;
import ru.zenvenix.data.network.response.stores.SubwayResponse;

public abstract class CartItemsBuilder {
    /**
     * Shared background singletons, created once in the static block. Every decorated row points
     * at the same instance, so these objects are assigned to rows, never built per row.
     */
    public static final BackgroundColorItem greyColor;
    public static final BackgroundResourceItem topPieceBackground;
    public static final BackgroundResourceItem bottomPieceBackground;
    public static final BackgroundResourceItem pieceBackground;
    /**
     * Collaborators fixed at construction. resourceProvider resolves the block margin in
     * applyBlockDecorations, and itemFactory maps each ordered product in
     * buildOrderCompositionItems.
     */
    public final PreferencesStore shopRepository;
    public final ResourceReader resourceProvider;
    public final ProductPresentationMapper itemFactory;
    public final Clock themeProvider;

    static {
        greyColor = new BackgroundColorItem(R.color.grey_0);
        topPieceBackground = new BackgroundResourceItem(R.drawable.bg_cart_top_piece);
        bottomPieceBackground = new BackgroundResourceItem(R.drawable.bg_cart_bottom_piece);
        pieceBackground = new BackgroundResourceItem(R.drawable.bg_cart_piece);
    }

    public CartItemsBuilder(PreferencesStore shopRepository,
            ResourceReader resourceProvider,
            ProductPresentationMapper itemFactory,
            Clock themeProvider) {
        this.shopRepository = shopRepository;
        this.resourceProvider = resourceProvider;
        this.itemFactory = itemFactory;
        this.themeProvider = themeProvider;
    }

    /**
     * Mutates the given rows in place and returns nothing. A single row gets the block margin, the
     * full-piece background and 16 dp extra padding. A longer list gets the top piece on its first
     * row, the bottom piece plus padding on its last row, and grey on everything between. An empty
     * list falls into the loop branch and is left untouched.
     */
    public final void applyBlockDecorations(ArrayList<ViewItem> items) {
        int index = 0;
        Iterator<ViewItem> iterator;
        ViewItem viewItem;
        ItemPadding itemPadding;
        // A lone row is both first and last, so it needs the full piece background rather than the
        // top or bottom one; the loop below could only give it the top piece.
        if (items.size() == 1) {
            viewItem = ListUtils.firstItem(items);
            viewItem.marginTop = this.resourceProvider.getDimensionPixelSize(R.dimen.cart_block_margin);
            viewItem.background = pieceBackground;
            itemPadding = viewItem.padding;
            // Existing padding is extended through ItemPadding.addPadding; when a row has none, a
            // new padding is made with 16 dp in its fourth slot.
            viewItem.padding = itemPadding != null ? ItemPadding.addPadding(itemPadding, UiUtils.dpToPx(16)) : new ItemPadding(0, 0, 0, UiUtils.dpToPx(16), 7);
        } else {
            iterator = items.iterator();

            while (iterator.hasNext()) {
                viewItem = iterator.next();
                int itemIndex = index++;
                // The counter can only turn negative after wrapping past Integer.MAX_VALUE, so
                // this check stops a wrapped index from being mistaken for a valid position.
                if (itemIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                // first block gets the top piece, last one the bottom piece, the rest a plain colour
                if (itemIndex == 0) {
                    viewItem.marginTop = this.resourceProvider.getDimensionPixelSize(R.dimen.cart_block_margin);
                    viewItem.background = topPieceBackground;
                } else if (itemIndex == items.size() - 1) {
                    viewItem.background = bottomPieceBackground;
                    itemPadding = viewItem.padding;
                    viewItem.padding = itemPadding != null ? ItemPadding.addPadding(itemPadding, UiUtils.dpToPx(16)) : new ItemPadding(0, 0, 0, UiUtils.dpToPx(16), 7);
                } else {
                    viewItem.background = greyColor;
                }
            }
        }

    }

    /**
     * Returns a one-element list holding a SupportItem whose action and click handler both carry
     * the given dispatcher, with 8 dp set in the padding's second slot.
     */
    public static ArrayList<ViewItem> buildActionButton(String actionTitle, SwitchDispatcher switchDispatcher) {
        ArrayList<ViewItem> items = new ArrayList<>();

        SupportItem item = new SupportItem(new Action(4, switchDispatcher, actionTitle),
                new CheckoutActionLambda(switchDispatcher, 0));
        item.padding = new ItemPadding(0, UiUtils.dpToPx(8), 0, 0, 13);
        items.add(item);

        return items;
    }

    /**
     * Picks the order buttons by the ordinal of the status code, and may return an empty list when
     * no case matches. For self pickup, ordinals 0 and 1 give a secondary button. Ordinal 2 gives
     * a prolongate button, only if the delivery allows it, followed by a secondary one. Ordinals 4
     * and 6 give repeat. For every other method, ordinals 0, 1, 2 and 5 give a secondary button
     * and ordinal 6 gives repeat.
     */
    public static ArrayList<ViewItem> buildOrderActions(final OrderDomainModel order, final SwitchDispatcher switchDispatcher) {
        ArrayList<ViewItem> items = new ArrayList<>();
        OrderDeliveryDomainModel delivery = order.getDelivery();
        DeliveryType deliveryMethod = delivery.getMethod();
        OrderStatus status = order.getStatus().getCode();

        // available buttons depend on the receiving method and the order status
        ArrayList<ViewItem> buttons;
        if (deliveryMethod == DeliveryType.SELF_PICKUP) {
            boolean canProlongate = delivery.getCanProlongate();

            buttons = new ArrayList<>();

            switch (status.ordinal()) {
                case 0:
                case 1:
                    buttons.add(new SecondaryButtonItem(switchDispatcher));
                    break;

                case 2:
                    // The prolongate button is added before the secondary one, so when both are
                    // present it shows first.
                    if (canProlongate) {
                        buttons.add(new PrimaryButtonItem(OrderButtonType.PROLONGATE_ORDER, switchDispatcher));
                    }

                    buttons.add(new SecondaryButtonItem(switchDispatcher));
                    break;
                case 4:
                case 6:
                    buttons.add(new PrimaryButtonItem(OrderButtonType.REPEAT_ORDER, switchDispatcher));
                    break;
            }
        } else {
            buttons = new ArrayList<>();

            switch (status.ordinal()) {
                case 0:
                case 1:
                case 2:
                    buttons.add(new SecondaryButtonItem(switchDispatcher));
                    break;
                case 5:
                    buttons.add(new SecondaryButtonItem(switchDispatcher));
                    break;

                case 6:
                    buttons.add(new PrimaryButtonItem(OrderButtonType.REPEAT_ORDER, switchDispatcher));
                    break;
            }
        }

        // Sized to the button count; every button gets 16 dp side margins and 8 dp below before
        // being copied into the result.
        ArrayList<ViewItem> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(buttons, 10));

        for (ViewItem it : buttons) {
            it.marginLeft = UiUtils.dpToPx(16);
            it.marginRight = UiUtils.dpToPx(16);
            it.marginBottom = UiUtils.dpToPx(8);
            destination.add(it);
        }

        items.addAll(destination);

        return items;
    }

    public static TitleItem createHeaderItem(final int headerId) {

        return new TitleItem(new ResourceText(headerId));
    }

    /**
     * Assembles, in this order: the receiving-method header and text, store info, the map, an
     * optional shelf-life pair and an optional payment pair. Returns null, after logging, when the
     * delivery method's ordinal is neither 0 (pickup text) nor 1 (courier text), so callers must
     * handle a null list.
     */
    public final ArrayList<ViewItem> buildOrderInfoItems(DeliveryType deliveryMethod, StoreDomainModel store, PaymentTypeResponse paymentTypeResponse, String shelfLifeExpiryDate, Function0 mapCallback) {
        ArrayList<ViewItem> items = new ArrayList<>();

        ViewItem viewItem = createHeaderItem(R.string.checkout_receiving_method);
        viewItem.padding = new ItemPadding(UiUtils.dpToPx(16), UiUtils.dpToPx(16), UiUtils.dpToPx(16), 0, 8);
        items.add(viewItem);
        ResourceText n_str;
        switch (deliveryMethod.ordinal()) {
            case 0: n_str = new ResourceText(R.string.checkout_pickup); break;
            case 1: n_str = new ResourceText(R.string.checkout_delivery_by_courier); break;
            default: Logger.logUnexpected(); return null;
        }
        viewItem = new DescriptionItem(n_str);
        viewItem.padding = new ItemPadding(UiUtils.dpToPx(16), UiUtils.dpToPx(4), UiUtils.dpToPx(16), 0, 8);
        items.add(viewItem);

        String storeId = store.getId();
        String address = store.getAddress();
        Double distance = store.getDistance();
        // Distances under 1000 are shown in metres and others in kilometres, both rounded to int.
        // For example, 850 gives the metre string with 850, 2400 gives the kilometre string with
        // 2, and 999.6 still takes the metre branch and shows 1000.
        FormattedText distanceText = distance != null ?
                (((double) distance) < 1000. ? new FormattedText(R.string.distance_m, new Object[]{MathKt.roundToInt((double) distance)})
                        : new FormattedText(R.string.distance_km, new Object[]{MathKt.roundToInt((double) distance / 1000.)})) : null;
        SubwayResponse subway = store.getSubway();

        // The subway line is only shown when the subway, its name and its line colour are all
        // present.
        SubwayPresentationModel subwayPresentation = subway != null && subway.getLineColor() != null && subway.getName() != null ? new SubwayPresentationModel(subway.getName(), subway.getLineColor()) : null;
        String workHours = store.getWorkHours();
        String phone = store.getPhone();

        String storeName = store.getPartnerName();
        // A missing partner name is replaced with an empty string, because the store model is
        // given a non-null name.
        if (storeName == null) {
            storeName = "";
        }
        String imagePath = store.getPartnerIcon();
        ShopType shopType = ShopType.Store;

        StoreInfoPresentationModel storeInfoModel = new StoreInfoPresentationModel(storeId,
                address, distanceText, subwayPresentation, workHours, null, phone, null, false, false, shopType, imagePath, storeName);

        ViewItem item = new StoreInfoItem(storeInfoModel);
        item.padding = new ItemPadding(0, UiUtils.dpToPx(16), 0, 0, 13);
        item.background = greyColor;
        items.add(item);

        // The map row carries the caller's callback untouched. Like store info, it sits on the
        // grey background.
        item = new MapItem(mapCallback);
        item.padding = new ItemPadding(UiUtils.dpToPx(16), UiUtils.dpToPx(16), UiUtils.dpToPx(16), 0, 8);
        item.background = greyColor;
        items.add(item);

        String expiryDate = shelfLifeExpiryDate;
        // The expiry timestamp is parsed as the "yyyy-MM-dd'T'HH:mm:ss" pattern and reformatted as
        // the day plus full month name. If parsing fails, the error is logged and the raw string
        // is shown instead, so a non-null input always produces the shelf-life rows.
        if (shelfLifeExpiryDate != null) {

            DateTimeFormatter formatter = DateFormatter.DATE_TIME_FORMATTER;
            Locale ruLocale = DateFormatter.RU_LOCALE;
            DateFormat fromFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", ruLocale);
            DateFormat toFormat = new SimpleDateFormat("d MMMM", ruLocale);
            try {
                String formatted = toFormat.format(fromFormat.parse(shelfLifeExpiryDate));

                expiryDate = formatted;
            } catch (Exception ex) {

                AppLogger.error(ex);
                expiryDate = null;
            }

            expiryDate = expiryDate != null ? expiryDate : shelfLifeExpiryDate;
        }


        if (expiryDate != null) {

            viewItem = createHeaderItem(R.string.checkout_order_shelf_life);
            viewItem.padding = new ItemPadding(UiUtils.dpToPx(16), UiUtils.dpToPx(24), UiUtils.dpToPx(16), 0, 8);
            items.add(viewItem);
            viewItem = new DescriptionItem(new FormattedText(R.string.checkout_order_expire, new Object[]{expiryDate}));
            viewItem.padding = new ItemPadding(UiUtils.dpToPx(16), UiUtils.dpToPx(4), UiUtils.dpToPx(16), 0, 8);
            items.add(viewItem);
        }

        // The payment rows appear only for payment upon receipt; any other payment type adds
        // nothing here.
        if (paymentTypeResponse == PaymentTypeResponse.UPON_RECEIPT) {
            viewItem = createHeaderItem(R.string.checkout_payment_method);
            viewItem.padding = new ItemPadding(UiUtils.dpToPx(16), UiUtils.dpToPx(20), UiUtils.dpToPx(16), 0, 8);
            items.add(viewItem);

            viewItem = new DescriptionItem(new ResourceText(R.string.cart_payment_at_pickup));
            viewItem.padding = new ItemPadding(UiUtils.dpToPx(16), UiUtils.dpToPx(4), UiUtils.dpToPx(16), 0, 8);
            items.add(viewItem);
        }
        return items;
    }

    /**
     * Static. Builds the order-details header, then an optional date row, then an optional time
     * row, followed by rows for payment method and payment status, which are always present.
     * paymentStatus is dereferenced, so it must not be null.
     */
    public static ArrayList<ViewItem> buildPaymentItems(boolean isOnline, DateValue deliveryTime, PaymentTypeResponse paymentType, PaymentStatus paymentStatus, String paymentURL) {
        ArrayList<ViewItem> items = new ArrayList<>();

        ViewItem viewItem = createHeaderItem(R.string.checkout_order_details);
        viewItem.padding = new ItemPadding(UiUtils.dpToPx(16), UiUtils.dpToPx(16), UiUtils.dpToPx(16), 0, 8);
        items.add(viewItem);

        // The date row is skipped both when no delivery time is given and when formatting it
        // yields null.
        if (deliveryTime != null) {
            String date = DateFormatter.formatByType(deliveryTime, DateFormatPattern.dMMMM);
            if (date != null) {
                viewItem = new TextRowItem(new LabelModel(new ResourceText(R.string.cart_delivery_date), new TextValue(date), null));
                viewItem.padding = new ItemPadding(UiUtils.dpToPx(16), UiUtils.dpToPx(16), UiUtils.dpToPx(16), 0, 8);
                items.add(viewItem);
            }
        }

        TextValue2 deliveryTimeText;
        // For an online order that has a payment URL, the URL text takes the time row's value slot
        // in place of the delivery time. Otherwise the time is formatted as HHmm, and the
        // DateValue object itself is passed when formatting returns null.
        if (isOnline && paymentURL != null) {
            deliveryTimeText = new TextValue(paymentURL);
        } else if (deliveryTime != null) {
            String time = DateFormatter.formatByType(deliveryTime, DateFormatPattern.HHmm);
            deliveryTimeText = new FormattedText(R.string.checkout_order_delivery_time, new Object[]{time != null ? time : deliveryTime});
        } else {
            deliveryTimeText = null;
        }

        if (deliveryTimeText != null) {
            viewItem = new TextRowItem(new LabelModel(new ResourceText(R.string.checkout_delivery_time), deliveryTimeText, null));
            viewItem.padding = new ItemPadding(UiUtils.dpToPx(16), UiUtils.dpToPx(16), UiUtils.dpToPx(16), 0, 8);
            items.add(viewItem);
        }

        // Only ONLINE maps to the online label; every other payment type, including null, shows
        // the pickup label.
        int paymentTypeStringId = paymentType == PaymentTypeResponse.ONLINE ? R.string.cart_payment_at_online : R.string.cart_payment_at_pickup;
        viewItem = new TextRowItem(new LabelModel(new ResourceText(R.string.checkout_payment_method), new ResourceText(paymentTypeStringId), null));
        viewItem.padding = new ItemPadding(UiUtils.dpToPx(16), UiUtils.dpToPx(16), UiUtils.dpToPx(16), 0, 8);
        items.add(viewItem);

        // The status row's value text and colour both come from the PaymentStatus resources.
        viewItem = new TextRowItem(new LabelModel(new ResourceText(R.string.checkout_payment_status), new ResourceText(paymentStatus.titleRes), new ResColor(paymentStatus.colorRes)));
        viewItem.padding = new ItemPadding(UiUtils.dpToPx(16), UiUtils.dpToPx(16), UiUtils.dpToPx(16), 0, 8);
        items.add(viewItem);
        return items;
    }

    /**
     * Static variant showing the receiving method and, when an address is given, a
     * delivery-address header and text. Like buildOrderInfoItems, it logs and returns null for a
     * method ordinal other than 0 or 1.
     */
    public static ArrayList<ViewItem> buildReceivingMethodItems(DeliveryType deliveryMethod, String deliveryAddress) {
        ArrayList<ViewItem> items = new ArrayList<>();

        ViewItem viewItem = createHeaderItem(R.string.checkout_receiving_method);
        viewItem.padding = new ItemPadding(UiUtils.dpToPx(16), UiUtils.dpToPx(16), UiUtils.dpToPx(16), 0, 8);
        items.add(viewItem);
        ResourceText n_str;
        switch (deliveryMethod.ordinal()) {
            case 0: n_str = new ResourceText(R.string.checkout_pickup); break;
            case 1: n_str = new ResourceText(R.string.checkout_delivery_by_courier); break;
            default: Logger.logUnexpected(); return null;
        }
        viewItem = new DescriptionItem(n_str);
        viewItem.padding = new ItemPadding(UiUtils.dpToPx(16), UiUtils.dpToPx(4), UiUtils.dpToPx(16), 0, 8);
        items.add(viewItem);

        String forthItem = deliveryAddress;
        if (deliveryAddress != null) {
            viewItem = createHeaderItem(R.string.checkout_delivery_address);
            viewItem.padding = new ItemPadding(UiUtils.dpToPx(16), UiUtils.dpToPx(20), UiUtils.dpToPx(16), 0, 8);
            items.add(viewItem);

            viewItem = new DescriptionItem(new TextValue(forthItem));
            viewItem.padding = new ItemPadding(UiUtils.dpToPx(16), UiUtils.dpToPx(4), UiUtils.dpToPx(16), 0, 8);

            items.add(viewItem);
        }
        return items;
    }

    /**
     * Builds the composition block in this order: header, order number and creation time, an
     * optional pickup readiness status, one horizontal product row per ordered product, and a
     * price row when orderItemsCount exceeds 1. The creation time falls back to the raw string
     * when formatting returns null.
     */
    public final ArrayList<ViewItem> buildOrderCompositionItems(final int orderItemsCount, final Function1 SuspendFunction2, OrderDomainModel order) {
        OrderDeliveryDomainModel delivery = order.getDelivery();
        String deliveryTimeStamp = delivery.getTime();
        ArrayList<ViewItem> items = new ArrayList<>();

        ViewItem viewItem = createHeaderItem(R.string.checkout_order_composition);
        viewItem.marginTop = UiUtils.dpToPx(8);
        viewItem.padding = new ItemPadding(UiUtils.dpToPx(16), UiUtils.dpToPx(16), UiUtils.dpToPx(16), 0, 8);
        items.add(viewItem);

        FormattedText orderNumber = new FormattedText(R.string.checkout_order_number, new Object[]{order.getNumber()});
        String createdAt = order.getCreatedAt();
        String formattedCreatedAt = DateFormatter.formatOrderDateTime(createdAt);

        OrderInfoItem orderInfoItem = new OrderInfoItem(orderNumber,
                formattedCreatedAt == null ? createdAt : formattedCreatedAt, null);

        // The order info row's orderCache receives an Action that wraps the caller's function
        // together with this order.
        orderInfoItem.orderCache = (Function0) new Action(3, SuspendFunction2, order);

        orderInfoItem.padding = new ItemPadding(UiUtils.dpToPx(16), UiUtils.dpToPx(8), UiUtils.dpToPx(16), 0, 8);

        items.add(orderInfoItem);
        // The readiness status is shown only for self pickup with a non-blank delivery timestamp.
        if (delivery.getMethod() == DeliveryType.SELF_PICKUP
                && deliveryTimeStamp != null
                && !TextUtils2.isBlank(deliveryTimeStamp)) {

            ShippingGroup statusInfo;
            TimeDiff timeDiff;

            Instant start;

            try {
                start = Instant.parse(createdAt);
            } catch (Exception ex) {
                AppLogger.error(ex);
                start = null;
            }
            if (start != null) {
                Instant until;
                try {
                    until = Instant.parse(deliveryTimeStamp);
                } catch (Exception ex) {
                    AppLogger.error(ex);
                    until = null;
                }
                if (until != null) {
                    // Each unit is counted between instants truncated to that unit, so the three
                    // values are independent and not remainders of one another. Truncating an
                    // Instant to days cuts at UTC midnight. For example, 10:50 to 11:20 on the
                    // same day gives 30 minutes and 0 days, while 10:00 to 09:00 the next day
                    // gives 1380 minutes and 1 day.
                    long minutes = ChronoUnit.MINUTES.between(start.truncatedTo(ChronoUnit.MINUTES), until.truncatedTo(ChronoUnit.MINUTES));
                    long hours = ChronoUnit.HOURS.between(start.truncatedTo(ChronoUnit.HOURS), until.truncatedTo(ChronoUnit.HOURS));
                    long days = ChronoUnit.DAYS.between(start.truncatedTo(ChronoUnit.DAYS), until.truncatedTo(ChronoUnit.DAYS));
                    timeDiff = new TimeDiff(days, hours, minutes);
                }
                else timeDiff = null;
            }
            else timeDiff = null;

            // The checks run in order. A parse failure gives a warning with the raw timestamp. 0
            // to 59 minutes gives a success status with the minute count. Otherwise day 0 means
            // today and day 1 means tomorrow. Anything else, including negative days, shows the
            // date. Negative minutes on the same UTC day therefore read as today.
            if (timeDiff == null) {
                statusInfo = new ShippingGroup(ShippingGroupType.WARNING, new FormattedText(R.string.checkout_order_ready, new Object[]{deliveryTimeStamp}), null);
            } else if (0L <= timeDiff.minutes && timeDiff.minutes < 60L) {
                statusInfo = new ShippingGroup(ShippingGroupType.SUCCESS, new FormattedText(R.string.checkout_order_minutes_ready, new Object[]{timeDiff.minutes}), null);
            } else if (timeDiff.days == 0L) {
                statusInfo = new ShippingGroup(ShippingGroupType.WARNING, new ResourceText(R.string.checkout_order_today_ready), null);
            } else if (timeDiff.days == 1L) {
                statusInfo = new ShippingGroup(ShippingGroupType.WARNING, new ResourceText(R.string.checkout_order_tomorrow_ready), null);
            } else {
                DateTimeFormatter formatter = DateFormatter.DATE_TIME_FORMATTER;
                Locale ruLocale = DateFormatter.RU_LOCALE;

                String date;
                try {
                    // The date is formatted as "dd MMMM", falling back to the raw timestamp when
                    // the instant fails to parse.
                    date = new SimpleDateFormat("dd MMMM", ruLocale).format(Date.from(Instant.parse(deliveryTimeStamp)));
                } catch (Exception ex) {
                    AppLogger.error(ex);
                    date = null;
                }

                statusInfo = new ShippingGroup(ShippingGroupType.WARNING, new FormattedText(R.string.checkout_order_ready, new Object[]{date != null ? date : deliveryTimeStamp}), null);
            }


            viewItem = new StatusItem(statusInfo);
            viewItem.padding = new ItemPadding(UiUtils.dpToPx(16), 0, UiUtils.dpToPx(16), 0, 10);
            items.add(viewItem);
        }

        int index = 0;
        Iterator iterator = order.getItems().iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            int itemIndex = index++;
            if (itemIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            ProductDomainModel product = (ProductDomainModel) element;
            // Only the first product is mapped with isFirst set, so the mapper can treat the
            // leading row differently.
            boolean isFirst = itemIndex == 0;
            ProductPresentationModel productPresentationModel =
                    itemFactory.mapProductWithoutStockInfo(product,
                            isFirst,
                            ItemViewType.HORIZONTAL,
                            new DefaultCallback(6),
                            new DefaultCallback(6),
                            null, null, "", false,
                            false, false, new DefaultCallback(25), false);
            List labels;
            Number amount = product.getAmount();
            // A known amount becomes one count label in the success colour, and a missing amount
            // gives no labels. intValue drops any fraction, so for a Double an amount of 2.7 shows
            // as 2.
            if (amount != null) {
                int count = amount.intValue();
                labels = CollectionsKt.listOf(new StockInfoPresentationModel(new FormattedText(R.string.product_count, new Object[]{count}), R.color.success_800));
            } else {
                labels = EmptyList.INSTANCE;
            }

            ProductPresentationModel productModel = productPresentationModel.withStockInfo(labels);
            viewItem = new HorizontalProductItem(productModel);
            viewItem.padding = new ItemPadding(UiUtils.dpToPx(16), UiUtils.dpToPx(16), UiUtils.dpToPx(16), 0, 8);
            items.add(viewItem);
        }

        // The price row appears only when the order has more than one item.
        if (orderItemsCount > 1) {
            TotalPriceDomainModel totals = order.getTotals().getPrice();
            double current = totals.getActual();
            FormattedText currentText = PriceText.priceText(current);
            Double old = totals.getOld();
            // the old price is shown only when it is higher than the current one
            if (!(current < (old != null ? old.doubleValue() : 0.0))) {
                old = null;
            }
            FormattedText oldText = old != null ? PriceText.priceText(old.doubleValue()) : null;
            viewItem = new PriceRowItem(currentText, oldText);
            viewItem.padding = new ItemPadding(UiUtils.dpToPx(16), UiUtils.dpToPx(16), UiUtils.dpToPx(16), 0, 8);
            items.add(viewItem);
        }

        return items;
    }

    /**
     * The totals row closing the list: the total, the products' sum (the total less delivery), the old price, the
     * product count, discounts, delivery and bonuses, as the cart's totals show them.
     */
    public static CartTotalsItem totalsItem(TotalsDisplayConfig config) {
        TotalsDomainModel totals = config.getTotals();
        TotalPriceDomainModel price = totals.getPrice();
        // Missing delivery counts as zero. For example, an actual price of 1250 with delivery 250
        // gives a products sum of 1000, and with no delivery the sum equals the actual price. Null
        // discount entries are filtered out into a new list.
        Double delivery = price.getDelivery();
        double deliveryPrice = delivery != null ? delivery : 0.0;
        TotalsPresentationModel model = new TotalsPresentationModel(
                PriceText.priceText(price.getActual()),
                PriceText.priceText(price.getActual() - deliveryPrice),
                price.getOld() != null ? PriceText.priceText(price.getOld()) : null,
                new CountText(R.plurals.format_cart_count, totals.getProductsCount()),
                new ArrayList<Object>(CollectionsKt.filterNotNull(totals.getDiscounts())),
                delivery != null ? PriceText.priceText(delivery) : null,
                totals.getBonuses(),
                config.isDelivery(),
                config.getShowBonusInfo(),
                new ResourceText(R.string.user_agreement),
                config.getOnBonusInfoClick());
        return new CartTotalsItem(model);
    }

    /**
     * Creates a success status with the thanks title and the customer-info subtitle, padded 16 dp
     * in each of its four slots, and ends on the bottom-piece background so it can close a
     * decorated block.
     */
    public static StatusItem createThanksItem() {
        StatusItem thanksItem = new StatusItem(new ShippingGroup(ShippingGroupType.SUCCESS, new ResourceText(R.string.checkout_thanks),
                new ResourceText(R.string.checkout_customer_info)));
        thanksItem.padding = new ItemPadding(UiUtils.dpToPx(16), UiUtils.dpToPx(16), UiUtils.dpToPx(16), UiUtils.dpToPx(16));
        thanksItem.background = bottomPieceBackground;
        return thanksItem;
    }
}
