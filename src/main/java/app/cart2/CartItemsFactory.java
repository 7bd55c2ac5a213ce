/*
 * Builds the view items of the cart screen. Static helpers wrap promo-code, bonus, pickup/delivery
 * and status models into rows with shared backgrounds and fixed dp paddings, and wire their clicks
 * to the dispatcher passed in. The instance method applyBlockBackgrounds then marks a finished
 * list of items as one group using the piece drawables, and it needs the resource reader to look
 * up the block margin.
 */
package app.cart2;

import app.action.ResourceReader;
import app.dispatch.IndexedAction;
import app.domain.checkout.CartBonusesDomainModel;
import app.state4.FormattedText;
import app.ui.models.SwitcherItem;
import java.text.DecimalFormat;
import app.checkout.ConstantLambda;
import app.cart.CartEventDispatcher;
import app.cart.items.AddressInputRowItem;
import app.cart.items.CartItem;
import app.cart.items.ColorBackground;
import app.cart.items.DrawableBackground;
import app.cart.items.NotificationItem;
import app.cart.items.ProductCardType;
import app.cart.items.RowItem;
import app.cart.items.StatusItem;
import app.cart.items.TelvoriaControlItem;
import app.notification.NotificationPresentationModel;
import app.state4.ItemPadding;
import app.state4.ResourceText;
import app.state4.TextValue;
import app.state4.UiUtils;
import app.ui.models.ButtonItem;
import app.ui.models.MenuItemModel;
import app.ui.models.SubtitleModel;
import app.ui.models.TitleModel;
import advertisement.args.ProductPresentationMapper;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import ru.zenvenix.R;
import shipping.ShippingGroup;
import shipping.ShippingGroupType;
import telvoria.ButtonModel;
import telvoria.TelvoriaControlModel;

import java.util.List;

public abstract class CartItemsFactory {
    public static final ColorBackground greyColor;
    /** Bonus amounts in the bonuses row (the first commit's formatter, a_2.P, is named nowhere else): up to two decimals. */
    private static final DecimalFormat BONUSES = new DecimalFormat("0.##");
    public static final DrawableBackground cartTopPieceBackground;
    public static final DrawableBackground cartBottomPieceBackground;
    public static final DrawableBackground cartPieceBackground;
    public static final DrawableBackground productsBottomBackground;
    public static final DrawableBackground productsBottomBlockBackground;
    public final ProductPresentationMapper resources;
    public final ResourceReader resourceProvider;

    static {
        // Each background is created once, and the same instance is assigned to every item built
        // here.
        greyColor = new ColorBackground(R.color.grey_0);
        cartTopPieceBackground = new DrawableBackground(R.drawable.bg_cart_top_piece);
        cartBottomPieceBackground = new DrawableBackground(R.drawable.bg_cart_bottom_piece);
        cartPieceBackground = new DrawableBackground(R.drawable.bg_cart_piece);
        productsBottomBackground = new DrawableBackground(R.drawable.bg_cart_products_bottom);
        productsBottomBlockBackground = new DrawableBackground(R.drawable.bg_cart_products_bottom_block);
    }

    public CartItemsFactory(ProductPresentationMapper resources, ResourceReader resourceProvider) {
        this.resources = resources;
        this.resourceProvider = resourceProvider;
    }

    public static AddressInputRowItem createHeader(TitleModel model) {
        AddressInputRowItem header = new AddressInputRowItem(model, ProductCardType.ADDRESS_INPUT_ROW);
        header.background = greyColor;
        // The first three padding values (16, 8 and 16 dp) are converted to pixels when each
        // header is built; the remaining two are passed unconverted.
        header.padding = new ItemPadding(UiUtils.dpToPx(16), UiUtils.dpToPx(8), UiUtils.dpToPx(16), 0, 8);
        return header;
    }

    public static NotificationItem createTextBlock(NotificationPresentationModel notificationPresentationModel) {
        NotificationItem textItem = new NotificationItem(notificationPresentationModel);
        textItem.background = greyColor;
        // Same padding as the header except for 12 dp instead of 8 dp in the second position.
        textItem.padding = new ItemPadding(UiUtils.dpToPx(16), UiUtils.dpToPx(12), UiUtils.dpToPx(16), 0, 8);
        return textItem;
    }

    public static RowItem createPromoCodeBlock(String promoCode, Function1 dispatcher) {
        MenuItemModel menuItemModel;
        // A present code is shown as a subtitle with an icon and a change button that dispatches
        // action 3. A null code gives no subtitle and an add button that dispatches action 4.
        if (promoCode != null) {
            ResourceText resourceText = new ResourceText(R.string.cart_promocode);
            int iconRes = R.drawable.ic_dostupno;
            TextValue textValue = new TextValue(promoCode);
            SubtitleModel subtitleModel = new SubtitleModel(textValue, iconRes);
            ButtonItem buttonItem = new ButtonItem(new ResourceText(R.string.change));
            buttonItem.onClick = new ConstantLambda(3, dispatcher);
            // The row keeps isEnabled's default (true): the first commit's default-argument mask left it unset.
            menuItemModel = new MenuItemModel(resourceText, subtitleModel, buttonItem, true, null);
        } else {
            ResourceText resourceText = new ResourceText(R.string.cart_promocode);
            ButtonItem buttonItem = new ButtonItem(new ResourceText(R.string.cart_promocode_add));
            buttonItem.onClick = new ConstantLambda(4, dispatcher);
            menuItemModel = new MenuItemModel(resourceText, null, buttonItem, true, null);
        }
        // Both branches end in the same row type with the grey background.
        RowItem rowItem = new RowItem(menuItemModel);
        rowItem.background = greyColor;
        return rowItem;
    }

    /**
     * The title shows the amount that can be written off, and the subtitle shows the account balance. The switcher
     * starts from the applied flag, and its changes go to the dispatcher as action 4 (OnSwitchBonuses).
     */
    public static RowItem createBonusBlock(CartBonusesDomainModel cartBonusesDomainModel, Function1 dispatcher) {
        // Both amounts go through the two-decimal formatter, so 12.5 shows as "12.5", 100.0 as
        // "100" and 3.456 as "3.46".
        FormattedText title = new FormattedText(R.string.cart_use_bonuses, new Object[]{BONUSES.format(cartBonusesDomainModel.canWriteOff)});
        SubtitleModel subtitle = new SubtitleModel(new FormattedText(R.string.cart_bonuses_of_account, new Object[]{BONUSES.format(cartBonusesDomainModel.balance)}), null);
        SwitcherItem switcherItem = new SwitcherItem(cartBonusesDomainModel.applied);
        switcherItem.listener = new IndexedAction(4, dispatcher);
        // The model's enabled flag takes the place where the promo rows pass true, so this row's
        // state follows the bonus model.
        MenuItemModel menuItemModel = new MenuItemModel(title, subtitle, switcherItem, cartBonusesDomainModel.enabled, null);
        RowItem rowItem = new RowItem(menuItemModel);
        rowItem.background = greyColor;
        return rowItem;
    }

    public static TelvoriaControlItem createSegmentedBlock(boolean isPickup, Function1 dispatcher) {
        // Each segment gets its own dispatcher wrapper, 8 for the pickup button and 9 for
        // delivery, and isPickup is handed to the control model as its last argument.
        TelvoriaControlItem telvoriaControlItem = new TelvoriaControlItem(new TelvoriaControlModel(new ButtonModel(new ResourceText(R.string.cart_pickup), null, null, new CartEventDispatcher(dispatcher, 8)), new ButtonModel(new ResourceText(R.string.cart_delivery), null, null, new CartEventDispatcher(dispatcher, 9)), isPickup));
        telvoriaControlItem.background = greyColor;
        telvoriaControlItem.padding = new ItemPadding(UiUtils.dpToPx(16), UiUtils.dpToPx(8), UiUtils.dpToPx(16), 0, 8);
        return telvoriaControlItem;
    }

    public static StatusItem createShippingGroupBlock(boolean isPickup) {
        // Only the message text depends on isPickup. The group type is always EMPTY, and no
        // background is set, so the item keeps whatever default its class gives.
        StatusItem statusItem = new StatusItem(new ShippingGroup(ShippingGroupType.EMPTY, new ResourceText(isPickup ? R.string.cart_unavailable_pickup_shipping_group : R.string.cart_unavailable_delivery_shipping_group), null));
        // Unlike the rows above, all four padding values are converted from dp: 16, 16, 16 and 8.
        statusItem.padding = new ItemPadding(UiUtils.dpToPx(16), UiUtils.dpToPx(16), UiUtils.dpToPx(16), UiUtils.dpToPx(8));
        return statusItem;
    }

    // A single item gets the full piece background; otherwise the first and last items get the top and bottom pieces
    public final void applyBlockBackgrounds(List<? extends CartItem> list) {
        // An empty list matches neither branch and is left unchanged.
        if (list.size() == 1) {
            CartItem cartItem = (CartItem) CollectionsKt.first(list);
            // Only the first item of a block gets the block margin, which separates the block from
            // what comes before it.
            cartItem.marginTop = this.resourceProvider.getDimensionPixelSize(R.dimen.cart_block_margin);
            cartItem.background = cartPieceBackground;
        } else if (list.size() > 1) {
            CartItem cartItem2 = (CartItem) CollectionsKt.first(list);
            cartItem2.marginTop = this.resourceProvider.getDimensionPixelSize(R.dimen.cart_block_margin);
            cartItem2.background = cartTopPieceBackground;
            ((CartItem) CollectionsKt.last(list)).background = cartBottomPieceBackground;
        }
    }
}
