package app.cart2;

import app.checkout.ConstantLambda;
import badges.Badge;
import badges.PriceMapper;
import bundles.BundleCollectionBase;
import button.ActionButtonModel;
import app.dispatch3.LambdaDispatcher;
import catalog.ProductAction;
import app.domain.checkout.CartBonusesDomainModel;
import app.domain.checkout.CartCoupon;
import app.domain.checkout.ProductShortInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import app.counter.CounterState;
import app.dispatch.DetailsFetcher;
import app.dispatch.IndexedAction;
import app.cart.CartEventDispatcher;
import app.cart.items.AddressInputRowItem;
import app.cart.items.CartItem;
import app.cart.items.CartProductListItem;
import app.cart.items.ColorBackground;
import app.cart.items.CouponItem;
import app.cart.items.DrawableBackground;
import items.EmptyCartItem;
import app.cart.items.ProductCardItem;
import app.cart.items.ProductCardType;
import app.cart.items.ProductWithBundlesCardItem;
import app.cart.items.RowItem;
import app.cart.items.TelvoriaControlItem;
import app.cart.items.StatusItem;
import items.TextItem;
import items.TitleItem;
import app.label.presentation.LabelPresentationModel;
import app.label.presentation.PricePresentationModel;
import app.label.presentation.ShippingLabelPresentationModel;
import app.ui.models.ButtonItem;
import app.ui.models.MenuItemModel;
import app.ui.models.SubtitleModel;
import app.ui.models.SwitcherItem;
import app.ui.models.TitleModel;
import app.notification.NotificationPresentationModel;
import app.paging.DefaultCallback;
import app.paging.DispatchLambda;
import presentation.ProductCardModel;
import advertisement.args.ProductPresentationMapper;
import product.model.ByPrescriptionOnlyDomainModel;
import product.model.CheaperStartFromDomainModel;
import product.model.LabelDomainModel;
import product.model.PriceDomainModel;
import product.model.ProductDomainModel;
import product.model.ShippingLabel;
import app.action.ResourceReader;
import app.collections2.n_2;
import app.collections2.o_2;
import kotlin.collections.CollectionsKt;
import telvoria.ButtonModel;
import telvoria.TelvoriaControlModel;
import shipping.ShippingGroup;
import shipping.ShippingGroupType;
import text.Strings;
import app.state4.DebouncedLauncher;
import app.state4.FormattedText;
import app.state4.ItemPadding;
import app.state4.ResourceText;
import app.state4.TextValue;
import uikit.UiText;
import app.state4.UiUtils;
import ru.zenvenix.R.color;
import ru.zenvenix.R.dimen;
import ru.zenvenix.R.drawable;
import ru.zenvenix.R.string;
import ru.zenvenix.data.network.response.common.ByPrescriptionOnlyCodeResponse;
import ru.zenvenix.ui.main.store_selection.dialogs.store_info.ItemViewType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The rest of CartItemsFactory (this file is on out-of-build.txt): the builders whose classes are still missing
 * or out (EmptyCartItem/ActionButtonModel, CouponItem/DispatchLambda, IndexedAction, TitleItem/UiText, ConstantLambda,
 * DetailsFetcher, ProductAction, LambdaDispatcher kinds 19-21 …). Each goes back into CartItemsFactory when its classes come in.
 */
public abstract class CartItemsFactory {
    public static EmptyCartItem createButtonBlock(ResourceText resourceText) {
        EmptyCartItem emptyCartItem = new EmptyCartItem(new ActionButtonModel(resourceText));
        int dpToPx = UiUtils.dpToPx(16);
        emptyCartItem.padding = new ItemPadding(dpToPx, UiUtils.dpToPx(16), UiUtils.dpToPx(16), 0, 8);
        emptyCartItem.background = greyColor;
        return emptyCartItem;
    }
    /**
     * The subtitle and value are joined with a single space: "Save" and "10%" give "Save 10%".
     * Unlike most blocks here, no background is set.
     */
    public static CouponItem createPriceRowBlock(CartCoupon couponDomainModel, boolean isSelected, boolean isEnabled, Function1 dispatcher) {
        CouponItem couponItem = new CouponItem(new TextValue(couponDomainModel.label), new TextValue(couponDomainModel.title), new TextValue(Strings.concat(couponDomainModel.subtitle, " ", couponDomainModel.value)), isSelected, isEnabled, new DispatchLambda(14, dispatcher, couponDomainModel));
        int dpToPx = UiUtils.dpToPx(16);
        couponItem.padding = new ItemPadding(dpToPx, UiUtils.dpToPx(8), UiUtils.dpToPx(16), 0, 8);
        return couponItem;
    }
    // createBonusBlock is in CartItemsFactory.java.
    public static TitleItem createTitleBlock(UiText title, boolean enabled, Function0 onClick) {
        TitleItem titleItem = new TitleItem(title, enabled, onClick);
        titleItem.marginTop = UiUtils.dpToPx(32);
        titleItem.marginStart = UiUtils.dpToPx(16);
        titleItem.marginEnd = UiUtils.dpToPx(16);
        return titleItem;
    }
    /**
     * Produces one vertical card per product, in input order. An empty list still yields a padded
     * CartProductListItem with no cards.
     */
    public final CartProductListItem buildProductList(List<ProductDomainModel> items, DetailsFetcher detailsFetcher, Function2 handler, Function4 openBonus, Function1 dispatcher) {
        List<ProductDomainModel> list = items;
        ArrayList arrayList = new ArrayList(o_2.i0(list, 10));
        for (ProductDomainModel productDomainModel : list) {
            ItemViewType itemViewType = ItemViewType.VERTICAL;
            PriceDomainModel priceDomainModel = productDomainModel.price;
            DebouncedLauncher launcher = null;
            ProductShortInfo productShortInfo;
            if (priceDomainModel == null) {
                productShortInfo = null;
            } else {
                productShortInfo = new ProductShortInfo(productDomainModel.id, priceDomainModel.currency, priceDomainModel.base, productDomainModel.isBundle, productDomainModel.image, productDomainModel.name, priceDomainModel.oldValue);
            }
            // A product without a price has no ProductShortInfo, so its card gets no details
            // launcher.
            if (productShortInfo != null) {
                launcher = (DebouncedLauncher) detailsFetcher.invoke(productShortInfo, new IndexedAction(3, dispatcher));
            }
            CartItemCallback cartItemCallback = new CartItemCallback(handler, productDomainModel, 0);
            ProductAction productAction = new ProductAction(9, productDomainModel, openBonus);
            arrayList.add(ProductPresentationMapper.create(this.resources, productDomainModel, false, itemViewType, cartItemCallback, productAction, null, launcher, null, false, false, null, false, 129796));
        }
        CartProductListItem cartProductListItem = new CartProductListItem(arrayList);
        cartProductListItem.padding = new ItemPadding(UiUtils.dpToPx(16), UiUtils.dpToPx(12), UiUtils.dpToPx(16), UiUtils.dpToPx(24));
        return cartProductListItem;
    }
    /**
     * Builds a horizontal card for one cart line. It uses the bundle card type only when the
     * bundle product list is non-empty.
     */
    public final CartItem buildProductCard(ProductDomainModel product, boolean enabled, ResourceText priceText, Function1 dispatcher, DetailsFetcher detailsFetcher) {
        String name = product.name;
        BundleCollectionBase bundles = product.bundles;
        PriceDomainModel price = product.price;
        ProductShortInfo productShortInfo;
        if (price == null) {
            productShortInfo = null;
        } else {
            productShortInfo = new ProductShortInfo(product.id, price.currency, price.base, product.isBundle, product.image, name, price.oldValue);
        }
        // No price means no ProductShortInfo, so the counter gets a null launcher.
        DebouncedLauncher launcher = productShortInfo != null ? (DebouncedLauncher) detailsFetcher.invoke(productShortInfo, new IndexedAction(5, dispatcher)) : null;
        CartLineAction clickAction = new CartLineAction(dispatcher, product, 0);
        // The two-argument constructor fixes kind 1, the favorite toggle. Kind 0 reports a click,
        // and kind 2 removes the whole amount.
        CartLineAction favoriteAction = new CartLineAction(product, dispatcher);
        CartLineAction removeAction = new CartLineAction(dispatcher, product, 2);
        IndexedAction bundleProductAction = new IndexedAction(2, dispatcher);
        CartActionHandler replaceOnBundleHandler = new CartActionHandler(dispatcher, product, 0);
        CartActionHandler bundlesHandler = new CartActionHandler(dispatcher, product, 1);
        ProductPresentationMapper mapper = this.resources;
        String label = product.label;
        Badge badge = label != null ? new Badge(label, enabled) : null;
        ByPrescriptionOnlyDomainModel byPrescriptionOnly = product.byPrescriptionOnly;
        ByPrescriptionOnlyCodeResponse code = byPrescriptionOnly != null ? byPrescriptionOnly.code : null;
        // Only the BY_PRESCRIPTION_ONLY code sets the flag. A missing model or any other code
        // gives false.
        boolean prescriptionOnly = code == ByPrescriptionOnlyCodeResponse.BY_PRESCRIPTION_ONLY;
        PricePresentationModel pricePresentation;
        // A supplied priceText overrides the price mapped from the product.
        if (priceText != null) {
            pricePresentation = new PricePresentationModel(priceText, null, null, 14);
        } else {
            pricePresentation = PriceMapper.map(price);
        }
        // An out-of-stock product caps the counter at 0. Otherwise the cap is Integer.MAX_VALUE,
        // which puts no practical limit on it.
        int maxCount = ProductPresentationMapper.isOutOfStock(product) ? 0 : Integer.MAX_VALUE;
        Integer amount = product.amount;
        // A null amount starts the counter at 0.
        int count = amount != null ? amount.intValue() : 0;
        CounterState counterState = new CounterState(maxCount, 0, count, true, launcher);
        String id = product.id;
        String image = product.image;
        ItemViewType type = ItemViewType.HORIZONTAL;
        Double rating = product.rating;
        List<LabelDomainModel> labelModels = product.labels;
        ArrayList labels;
        if (labelModels != null) {
            labels = new ArrayList<>(o_2.i0(labelModels, 10));
            for (LabelDomainModel labelModel : labelModels) {
                String text = labelModel.text;
                // A null text or icon becomes an empty string, so every label model gets non-null
                // values. A null label list stays null.
                if (text == null) {
                    text = "";
                }
                String icon = labelModel.icon;
                if (icon == null) {
                    icon = "";
                }
                labels.add(new LabelPresentationModel(text, labelModel.textColor, labelModel.backgroundColor, icon));
            }
        } else {
            labels = null;
        }
        CheaperStartFromDomainModel cheaperStartFrom = product.cheaperStartFrom;
        boolean isFavorite = product.isFavorite;
        boolean disabled = !enabled;
        // With no price this is null, whereas the favorite event sends NaN for the same case.
        Double basePrice = price != null ? Double.valueOf(price.base) : null;
        ShippingLabel shippingLabel = product.shippingLabel;
        ShippingLabelPresentationModel shippingLabelPresentation;
        if (shippingLabel != null) {
            shippingLabelPresentation = new ShippingLabelPresentationModel(shippingLabel.text, shippingLabel.iconType, shippingLabel.textColor, shippingLabel.backgroundColor);
        } else {
            shippingLabelPresentation = null;
        }
        Collection bundleProducts = (Collection) (bundles != null ? bundles.getProducts() : null);
        UiText bundlesTitle;
        // The bundles title is shown only when the bundle product list exists and is non-empty.
        if (bundleProducts != null && !bundleProducts.isEmpty() && bundles != null) {
            bundlesTitle = bundles.getTitle();
        } else {
            bundlesTitle = null;
        }
        List bundleProductModels;
        ArrayList bundleCards;
        // An empty bundle product list yields an empty card list, not null. The card type is
        // decided separately below.
        if (bundles != null && (bundleProductModels = bundles.getProducts()) != null) {
            bundleCards = new ArrayList<>(o_2.i0(bundleProductModels, 10));
            for (ProductDomainModel bundleProduct : (Iterable<ProductDomainModel>) bundleProductModels) {
                bundleCards.add(ProductPresentationMapper.create(mapper, bundleProduct, false, ItemViewType.VERTICAL, new LambdaDispatcher(20, bundleProductAction, bundleProduct), new DefaultCallback(25), null, null, null, false, true, new LambdaDispatcher(21, bundleProduct, replaceOnBundleHandler), false, 81668));
            }
        } else {
            bundleCards = null;
        }
        Integer availableAmount = product.availableAmount;
        // Unavailable products pass 8 and available ones pass 0.
        int visibility = !product.isAvailable() ? 8 : 0;
        DefaultCallback firstCallback = new DefaultCallback(25);
        DefaultCallback secondCallback = new DefaultCallback(25);
        LambdaDispatcher bundlesDispatcher = new LambdaDispatcher(19, product, bundlesHandler);
        s_2 emptyList = CollectionsKt.emptyList();
        ProductCardModel card = new ProductCardModel(id, name, image, badge, pricePresentation, emptyList, counterState, type, rating, labels, false, prescriptionOnly, cheaperStartFrom, false, isFavorite, false, clickAction, favoriteAction, removeAction, "", disabled, true, false, firstCallback, basePrice, shippingLabelPresentation, bundlesTitle, bundleCards, false, availableAmount, secondCallback, bundlesDispatcher, visibility);
        // getProducts is called again here, and this second result alone picks the card type.
        Collection bundleProductsForCard = (Collection) (bundles != null ? bundles.getProducts() : null);
        CartItem cardItem;
        if (bundleProductsForCard != null && !bundleProductsForCard.isEmpty()) {
            cardItem = new ProductWithBundlesCardItem(card, true, ProductCardType.PRODUCT_CARD_WITH_BUNDLES);
        } else {
            cardItem = new ProductCardItem(card);
        }
        // Every card starts with the grey background. applyBlockBackgrounds can replace it on the
        // first and last items of a block.
        cardItem.background = greyColor;
        return cardItem;
    }
}
