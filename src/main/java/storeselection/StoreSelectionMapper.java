/*
 * Turns a store domain model and its selection meta into a store presentation: store info with
 * distance, subway, hours, phone and a shipping status, plus one product row per product with
 * counter limits. Availability is worked out once per product into two lists. stockPerProduct
 * stays aligned with the products and keeps nulls, while availableStocks keeps only non-null
 * entries. The status is built from availableStocks, and the rows read stockPerProduct by
 * position. The result is null when a StoreWithItems store has a product without stock, or when
 * stocks exist but the status type's ordinal is neither 0 nor 1.
 */
package storeselection;

import advertisement.args.ProductPresentationMapper;

import app.counter.CounterState;
import app.paging.DefaultCallback;
import app.requests.RequestCountRecord;
import app.requests.StockAvailability;
import app.store.StoreDomainModel;
import app.store.models.PreferencesStore;
import app.store.models.RemoteDataSource;
import app.store.models.ShopType;
import app.store.models.StoreInfoPresentationModel;
import app.store.models.SubwayPresentationModel;
import app.storeselection.ui.StorePresentationModel;
import app.ui.holders.CheckoutNavigator;
import app.state4.DebouncedLauncher;
import app.state4.FormattedText;

import app.logging.Logger;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import logging.AppLogger;

import product.model.ProductDomainModel;

import ru.zenvenix.R;
import ru.zenvenix.data.network.response.stores.StockResponse;
import ru.zenvenix.data.network.response.stores.SubwayResponse;
import ru.zenvenix.ui.main.store_selection.common.StoreSelectionMeta;
import ru.zenvenix.ui.main.store_selection.dialogs.store_info.ItemViewType;

import shipping.Clock;
import shipping.ShippingGroup;
import shipping.ShippingGroupType;
import shipping.ShippingStatus;

import java.util.ArrayList;

public final class StoreSelectionMapper {
    public final Clock resourceProvider;
    public final CheckoutNavigator availabilityChecker;
    public final RemoteDataSource productStockFactory;
    public final ProductPresentationMapper itemMapper;
    public final PreferencesStore storeInfoMapper;

    public StoreSelectionMapper(Clock resourceProvider, CheckoutNavigator availabilityChecker, RemoteDataSource productStockFactory, ProductPresentationMapper itemMapper, PreferencesStore storeInfoMapper) {
        this.resourceProvider = resourceProvider;
        this.availabilityChecker = availabilityChecker;
        this.productStockFactory = productStockFactory;
        this.itemMapper = itemMapper;
        this.storeInfoMapper = storeInfoMapper;
    }

    /**
     * isPickup is passed through to the store info. callbackOnProductClick goes to every row.
     * productAccumulateLauncherFactory may be null, and otherwise it is called once per product
     * with this store.
     */
    public final StorePresentationModel buildItems(StoreDomainModel storeInfo, StoreSelectionMeta storeSelectionMeta, boolean isPickup, Function0 callbackOnProductClick, Function1 productAccumulateLauncherFactory) {
        // A store with items can only be shown when every product has a stock
        if (storeSelectionMeta.getType() == ShopType.StoreWithItems) {
            // The products are handed to availabilityChecker before the null-stock check, so this
            // runs even when the method then returns null. The ordinal-2 branch below later asks
            // this same object for availabilities.
            availabilityChecker.setProducts(storeInfo.getProducts());
            for (ProductDomainModel productDomainModel : storeInfo.getProducts()) {
                if (productDomainModel.getStock() == null) {
                    return null;
                }
            }
        }

        ArrayList<StockAvailability> availableStocks = new ArrayList<>();
        ArrayList<StockAvailability> stockPerProduct = new ArrayList<>();
        for (ProductDomainModel product : storeInfo.getProducts()) {
            StockResponse stockResponse = product.getStock();
            StockAvailability stockAvailability = null;
            if (stockResponse != null) {
                // Only ordinals 1 and 2 of the meta type pick an availability source. For others a
                // product gets none and is left out of availableStocks.
                int typeOrdinal = storeSelectionMeta.getType().ordinal();
                if (typeOrdinal == 1) {
                    stockAvailability = productStockFactory.mapStock(storeInfo.getId(), stockResponse);
                } else if (typeOrdinal == 2) {
                    stockAvailability = availabilityChecker.stockAvailability(product.getId(), stockResponse);
                }
            }
            stockPerProduct.add(stockAvailability);
            // availableStocks keeps only products that got an availability, so it can be shorter
            // than products.
            if (stockAvailability != null) {
                availableStocks.add(stockAvailability);
            }
        }

        FormattedText distanceText;
        Double distance = storeInfo.getDistance();
        if (distance != null) {
            // A zero or negative distance counts as missing and produces no text.
            Double positiveDistance = distance.doubleValue() > 0.0 ? distance : null;
            if (positiveDistance != null) {
                double distanceValue = positiveDistance.doubleValue();
                // Under 1000 metres, the rounded metres are shown, so 999.6 gives 1000 with
                // distance_m. From 1000 up, kilometres are rounded, so 1499 gives 1 and 1500 gives
                // 2.
                if (distanceValue < 1000.0d) {
                    distanceText = new FormattedText(R.string.distance_m, new Object[]{Integer.valueOf(MathKt.roundToInt(distanceValue))});
                } else {
                    distanceText = new FormattedText(R.string.distance_km, new Object[]{Integer.valueOf(MathKt.roundToInt(distanceValue / 1000.0))});
                }
            } else {
                distanceText = null;
            }
        } else {
            distanceText = null;
        }

        SubwayResponse storeSubway = storeInfo.getSubway();
        SubwayPresentationModel subway;
        // A subway is shown only when both its name and its line colour are present.
        if (storeSubway == null || storeSubway.getLineColor() == null || storeSubway.getName() == null) {
            subway = null;
        } else {
            String name = storeSubway.getName();
            String lineColor = storeSubway.getLineColor();
            subway = new SubwayPresentationModel(name, lineColor);
        }

        String workHours = storeInfo.getWorkHours();
        // Blank hours become null, so the view sees a single marker for missing.
        if (workHours == null || StringsKt.isBlank(workHours)) {
            workHours = null;
        }

        String storePhone = storeInfo.getPhone();
        // The phone is kept only if the meta allows it and the value is not blank.
        if (!storeSelectionMeta.getShowPhone() || storePhone == null || StringsKt.isBlank(storePhone)) {
            storePhone = null;
        }

        String storePartner = storeInfo.getPartner();

        ShippingGroup shippingGroup;

        ShippingStatus statusType = storeSelectionMeta.getStatusType();

        // An empty list leaves the status null, but the store is still built. This happens when
        // there are no products, or when no product got an availability, for example when the meta
        // type ordinal is neither 1 nor 2.
        if (availableStocks.isEmpty()) {
            AppLogger.INSTANCE.error("Stocks mustn't be empty");
            shippingGroup = null;
        } else {
            switch (statusType.ordinal()) {

                case 0:
                {
                    // Status for a single product: compares the wanted quantity with what is in stock and on request
                    StockAvailability productStock = CollectionsKt.first(availableStocks);
                    RequestCountRecord request = productStock.getRequest();
                    int availableCount = productStock.getAvailableCount();
                    int quantity = productStock.getQuantity();
                    int count = request.getCount();
                    String dateText = request.getDateText();
                    // Only the first availability is used, even when there are several products.
                    // For example, wanting 3 with 5 available gives SUCCESS with 5.
                    if (quantity <= availableCount && availableCount > 0) {
                        shippingGroup = new ShippingGroup(ShippingGroupType.SUCCESS, new FormattedText(R.string.store_selection_status_all_available_single, new Object[]{availableCount}), null);
                    } else if (quantity > availableCount && quantity <= availableCount + count && availableCount > 0) {
                        int missing = quantity - availableCount;
                        shippingGroup = new ShippingGroup(ShippingGroupType.WARNING, new FormattedText(R.string.store_selection_status_all_available_by_request_single, new Object[]{availableCount, dateText, missing < 0 ? 0 : missing}), null);
                    } else {
                        // Wanting 12 with 5 available and 4 on request leaves 3 uncovered, so the
                        // message is not available with 3.
                        int notAvailable = quantity - (availableCount + count);
                        if ((notAvailable < 0 ? 0 : notAvailable) > 0) {
                            int notAvailableCount = quantity - (availableCount + request.getCount());
                            shippingGroup = new ShippingGroup(ShippingGroupType.WARNING, new FormattedText(R.string.store_selection_status_not_available, new Object[]{notAvailableCount < 0 ? 0 : notAvailableCount}), null);
                        } else if (availableCount == 0 && count > 0) {
                            shippingGroup = new ShippingGroup(ShippingGroupType.WARNING, new FormattedText(R.string.store_selection_status_by_request_single, new Object[]{dateText, quantity}), null);
                        } else {
                            // Any remaining case, such as 0 wanted, 0 available and 0 on request,
                            // is logged and shown as SUCCESS with the available count.
                            AppLogger.INSTANCE.warn("Unexpected ProductStock state: " + productStock);
                            shippingGroup = new ShippingGroup(ShippingGroupType.SUCCESS, new FormattedText(R.string.store_selection_status_all_available_single, new Object[]{availableCount}), null);
                        }
                    }

                    break;
                }

                case 1:
                {
                    // Status for several products: sums of wanted, available and on-request quantities
                    int totalQuantity = 0;
                    for (StockAvailability productStock : availableStocks) {
                        totalQuantity += productStock.getQuantity();
                    }
                    int availableQuantity = 0;
                    for (StockAvailability productStock : availableStocks) {
                        // Each product's available amount is capped at its wanted quantity, so
                        // extra stock of one product cannot cover another. For example, A wants 2
                        // with 5 available and B wants 3 with 0 available and 4 on request. That
                        // gives a total of 5, available 2 and request 4, so the status is WARNING
                        // with 2 and 4.
                        availableQuantity += Math.min(productStock.getAvailableCount(), productStock.getQuantity());
                    }
                    int requestQuantity = 0;
                    for (StockAvailability productStock : availableStocks) {
                        requestQuantity += productStock.getRequest().getCount();
                    }

                    if (availableQuantity >= totalQuantity) {
                        shippingGroup = new ShippingGroup(ShippingGroupType.SUCCESS, new FormattedText(R.string.store_selection_status_all_available, new Object[]{}), null);
                    } else if (requestQuantity > 0) {
                        shippingGroup = new ShippingGroup(ShippingGroupType.WARNING, new FormattedText(R.string.store_selection_status_all_available_by_request, new Object[]{availableQuantity, requestQuantity}), null);
                    } else {
                        shippingGroup = new ShippingGroup(ShippingGroupType.WARNING, new FormattedText(R.string.store_selection_status_unavailable, new Object[]{availableQuantity, totalQuantity}), null);
                    }
                    break;
                }
                // Other status types drop the whole store by returning null. Empty stocks instead
                // keep the store without a status.
                default:
                    Logger.unexpectedBranch();
                    return null;
            }
        }
        boolean isFavorite = storeInfo.isFavorite();

        // A null partner name becomes an empty string.
        StoreInfoPresentationModel storeInfoModel = new StoreInfoPresentationModel(
                storeInfo.getId(),
                storeInfo.getAddress(),
                distanceText,
                subway,
                workHours,
                storePartner,
                storePhone,
                shippingGroup,
                isFavorite,
                isPickup,
                storeSelectionMeta.getType(),
                storeInfo.getPartnerIcon(),
                storeInfo.getPartnerName() == null ? "" : storeInfo.getPartnerName()
        );

        ArrayList productItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(storeInfo.getProducts(), 10));
        int index = 0;
        for (ProductDomainModel product : storeInfo.getProducts()) {
            int nextIndex = index + 1;
            // The index turns negative only after int overflow, and that ends the loop with an
            // exception.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Indexes stockPerProduct by product position. It has one entry per product in the
            // same order, null when the product got no availability.
            StockAvailability productStock = stockPerProduct.get(index);
            boolean showStockInfo = storeSelectionMeta.getShowStockInfo();
            ItemViewType storeInfoProductViewType = storeSelectionMeta.getStoreInfoProductViewType();
            boolean isFirst = index == 0;
            // The factory is called once per product, so each row can get its own launcher. A null
            // factory means no launcher.
            DebouncedLauncher launcher = productAccumulateLauncherFactory != null ? (DebouncedLauncher) productAccumulateLauncherFactory.invoke(storeInfo) : null;
            DefaultCallback defaultCallback = new DefaultCallback(25);

            // Upper limit of the counter: available plus on-request stock
            int maxQuantity;
            // An out-of-stock product allows at most 1. For example, 5 available with a request
            // count of -2 gives 5, because a negative request is clamped to 0. A product without
            // availability has no upper limit.
            if (ProductPresentationMapper.isOutOfStock(product)) {
                maxQuantity = 1;
            } else if (productStock != null) {
                int available = productStock.getAvailableCount();
                int requestCount = productStock.getRequest().getCount();
                if (requestCount < 0) {
                    requestCount = 0;
                }
                maxQuantity = available + requestCount;
            } else {
                maxQuantity = Integer.MAX_VALUE;
            }
            // The counter starts at the stock's wanted quantity, or at 1 when the product has no
            // availability.
            int quantity = productStock != null ? productStock.getQuantity() : 1;

            productItems.add(itemMapper.mapProduct(product, productStock, showStockInfo, isFirst, false, storeInfoProductViewType, callbackOnProductClick, defaultCallback, null, "",
                    new CounterState(maxQuantity, 1, quantity, true, launcher), false, false, new DefaultCallback(25), false));
            index = nextIndex;
        }
        return new StorePresentationModel(storeInfoModel, productItems);
    }

}
