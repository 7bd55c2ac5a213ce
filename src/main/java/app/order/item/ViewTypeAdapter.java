/*
 * Adapts one RecyclerView list per instance to one of several screens: the final mode field, set
 * once in a constructor, picks the branch that runs in getItemViewType, in both onBindViewHolder
 * overloads and in onCreateViewHolder. ListAdapter diffs each submitted list with the item
 * callback given to super, and getItemViewType turns the item at a position into an enum ordinal.
 * onCreateViewHolder maps that ordinal back through the mode's types list and builds the row. It
 * either creates views in code or inflates a layout and checks each required child.
 * onBindViewHolder then casts the item at the position and hands it to the holder.
 */
package app.order.item;


import ru.zenvenix.ui.utils.design_components.button.ButtonView;
import app.core2.SdkFactory;
import app.dispatch3.ViewType;
import app.dispatch3.HeaderViewHolder;
import app.dispatch3.TelvoriaControlViewHolder;
import ru.zenvenix.ui.utils.design_components.header.HeaderView;
import ru.zenvenix.feature.bonus_program.views.BonusCardInfoView;
import ui.binding.MultiLayoutBinding;
import ui.binding.BonusTwoSectionBinding;
import ui.binding.ReferralFriendStatusBinding;
import ui.binding.CardLabelBinding;
import ui.binding.HeaderBinding;
import ui.binding.SingleTextBinding;
import ui.binding.StatusRowBinding;
import androidx.cardview.widget.CardView;
import ru.zenvenix.ui.utils.design_components.label.FenneLioLabelView;
import ui.binding.CardTextBinding;
import android.widget.LinearLayout;
import ru.zenvenix.R;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import app.dispatch3.BonusItemHolder;
import ui.binding.ItemFootnoteBinding;
import views.ViewFinder;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;



import app.dispatch3.ListItem;

import java.util.List;
import java.util.Objects;
import android.view.LayoutInflater;
// The favourites list (mode 2):
import app.favorites.ui.BindingViewHolder;
import app.favorites.ui.EmptyStateBlock;
import app.favorites.ui.Header;
import app.favorites.ui.OfferedProducts;
import app.favorites.ui.ProductCard;
import app.cart.items.ProductCardType;
import app.state4.TextValue2;
import app.state4.ResourceText;
import app.state4.UiUtils;
import app.ui.holders2.CartItemHolder;
import app.ui.holders2.HorizontalProductHolder;
import app.ui.models.DeferredAction;
import logging.Logger;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ui.binding.EmptyStateBinding;
import ui.binding.ItemCardBinding;
import app.loyalty.BindableFrameLayout;
import ui.binding.ProductCardHorizontalBinding;



import ru.zenvenix.ui.utils.design_components.rows.LargeRowSingleStyleView;


import app.catalog.subcategory.ItemDiffCallback;
import app.addresses.selection.LargeRowViewHolder;
import app.cart.items.BaseCartViewHolder;
import app.cart.items.CartItem;
import app.cart.items.CartItemViewHolder;
import app.cart.items.ProductCardType;
import ui.binding.EmptyStateBinding;
import ui.binding.ProductCardHorizontalBinding;
import ui.binding.PricesSummaryBinding;
import ru.zenvenix.ui.utils.design_components.telvoria_control.TelvoriaControlView;
import ru.zenvenix.ui.utils.design_components.status.StatusView;
import ru.zenvenix.ui.utils.design_components.notification.NotificationView;
import android.view.View;
import app.favorites.ui.SdkDataSource;
import app.ui.models.CardModel;
import app.ui.models.TextRowView;
import app.ui.models.RowView;
import android.view.ContextThemeWrapper;
import ru.zenvenix.ui.utils.design_components.order_status.OrderStatusView;
import ru.zenvenix.ui.utils.design_components.store_info.StoreInfoView;

import feedback.ui.ComponentAdapter;

/**
 * One adapter shared by several lists. mode picks the list: modes 0 to 5 each have
 * their own branch in every callback, and any other value takes the notification branch. Items in
 * the store must be of the class their mode casts to, or binding throws ClassCastException.
 */
public final class ViewTypeAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    // Selects which list this adapter serves; every callback dispatches on it.
    public final int mode;

    /**
     * Picks the diff callback from mode before mode is stored, because super must run first. Mode
     * 3 gives new ItemDiffCallback(8) and any other mode gives new ItemDiffCallback(2). For
     * example, new ViewTypeAdapter(4) diffs with ItemDiffCallback(2). The number is passed through
     * unchanged, and what it selects is decided inside ItemDiffCallback.
     */
    public ViewTypeAdapter(int mode) {
        super(new ItemDiffCallback(mode == 3 ? 8 : 2));
        this.mode = mode;
    }

    /**
     * The caller supplies the item callback here, so mode only steers view types, holder creation
     * and binding, and has no say in how lists are diffed. This serves any mode that needs a
     * comparison other than the two the single-argument constructor can pick.
     */
    public ViewTypeAdapter(DiffUtil.ItemCallback<Object> itemCallbackBase, int mode) {
        super(itemCallbackBase);
        this.mode = mode;
    }

    /**
     * This builds a frame that fills the parent's width and wraps its
     * content's height. Mode 3 uses this copy, while modes 4 and 0 use the $1
     * and $2 copies. A change here affects mode 3 only.
     */
    public static FrameLayout createFullWidthFrame$sdk_release(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        // MATCH_PARENT width stretches the frame across the list, and WRAP_CONTENT height lets it
        // follow the child added later. A new frame is built on every call, so no two holders
        // share one.
        frameLayout.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return frameLayout;
    }

    /**
     * At each call site here the returned frame is empty until one child view is added to it, and
     * only then does it go to the holder constructor.
     */
    public static FrameLayout createFullWidthFrame$sdk_release$1(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return frameLayout;
    }

    /**
     * Mode 0 puts its status row, map card and support card in these frames. Each of those views
     * has no parent when it is added, which addView requires.
     */
    public static FrameLayout createFullWidthFrame$sdk_release$2(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return frameLayout;
    }

    /**
     * Each listed mode reads the item's own enum and returns its ordinal, and onCreateViewHolder
     * then uses that number as an index: ItemType.types for mode 0, ProductCardType.types for
     * modes 2 and 4, and ViewType.types for mode 3. Mode 3 takes the enum from createViewHolder()
     * rather than getType(). Example: a CartItem whose type has ordinal 6 yields view type 6,
     * which mode 4 looks up as ProductCardType.types.get(6) before switching on that constant's
     * ordinal.
     */
    @Override
    public int getItemViewType(int i) {
        switch (this.mode) {
            case 0:
                return ((ViewItem) getCurrentList().get(i)).getType().ordinal();
            case 2:
                return ((SdkDataSource) getCurrentList().get(i)).getType().ordinal();
            case 3:
                return ((ListItem) getCurrentList().get(i)).createViewHolder().ordinal();
            case 4:
                return ((CartItem) getCurrentList().get(i)).getType().ordinal();
            default:
                // RecyclerView.Adapter's default returns 0. So in mode 1, mode 5 and any unlisted
                // mode, every row shares view type 0 and one holder kind. Mode 5's
                // onCreateViewHolder ignores the number and builds the same row either way.
                return super.getItemViewType(i);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is looked up in getCurrentList() by position on each bind rather than kept on
        // the holder, so a rebind after submitList sees the new list's item. The holder cast in
        // each mode must match what onCreateViewHolder built for that mode.
        switch (this.mode) {
            case 0:
                // Mode 0's onCreateViewHolder returns ItemViewHolder, TextViewHolder,
                // TextRowViewHolder or ButtonViewHolder. Each of these has to be a ViewItemHolder
                // for this cast to succeed.
                ViewItemHolder viewItemHolder = (ViewItemHolder) holder;
                viewItemHolder.bind((ViewItem) getCurrentList().get(position));
                return;
            // Mode 2 dispatches on the holder class, not on the view type. Each holder class is
            // created for one row type, and the item at position must be the class that matches it.
            // A holder of any other class is left unbound.
            case 2:
                // In this file HorizontalProductHolder is built only for
                // ProductCardType.PRODUCT_CARD. So the item is cast to ProductCard, and only its
                // getData() result reaches the holder.
                if (holder instanceof HorizontalProductHolder) {
                    HorizontalProductHolder horizontalProductHolder = (HorizontalProductHolder) holder;
                    horizontalProductHolder.bind(((ProductCard) getCurrentList().get(position)).getData());
                    return;
                }
                if (holder instanceof BindingViewHolder) {
                    // In this file BindingViewHolder comes only from the EMPTY_STATE_BLOCK type.
                    // This branch fills the empty-state layout directly rather than through a bind
                    // method on the holder.
                    EmptyStateBlock emptyStateBlock = (EmptyStateBlock) getCurrentList().get(position);
                    BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
                    // The title is a fixed string resource, not taken from the item; only the
                    // click callback comes from the EmptyStateBlock.
                    TextValue2 emptyTitle = new ResourceText(R.string.favorites_empty_title);
                    Function0<Unit> onClick = emptyStateBlock.getOnClick();
                    EmptyStateBinding emptyStateBinding = bindingViewHolder.binding;
                    ((ImageView) emptyStateBinding.subtitle).setImageResource(R.drawable.ic_empty_favorites);
                    TextView title = (AppCompatTextView) emptyStateBinding.title;
                    Context context2 = ((ConstraintLayout) emptyStateBinding.root).getContext();
                    // ResourceText resolves against the root layout's context, so the string comes
                    // from the resources and locale that context carries.
                    title.setText(emptyTitle.resolve(context2));
                    // The item's onClick is read at bind time and wrapped in a DeferredAction with
                    // the argument 1. It is then set on the button through
                    // UiUtils.setClickListenerWithDelay with 300L as the delay argument.
                    UiUtils.setClickListenerWithDelay((ButtonView) emptyStateBinding.icon, 300L, (Function0) new DeferredAction(onClick::invoke, 1));
                    return;
                }
                if (holder instanceof CartItemHolder) {
                    // Each OfferedProducts row carries a left product, a right product and a
                    // first-row flag, and all three go to bindWithPrevious in one call.
                    OfferedProducts offeredProducts = (OfferedProducts) getCurrentList().get(position);
                    ((CartItemHolder) holder).bindWithPrevious(offeredProducts.getLeftProduct(), offeredProducts.getRightProduct(), offeredProducts.isFirst());
                    return;
                }
                if (holder instanceof HeaderViewHolder) {
                    HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                    // This is the HeaderViewHolder mode 2 creates for ProductCardType.HEADER. Mode
                    // 3 also creates HeaderViewHolder instances, but those are bound through mode
                    // 3's own branch.
                    headerViewHolder.bind(((Header) getCurrentList().get(position)).getData());
                    return;
                }
                return;
            // Every holder made for mode 3 has to be a BonusViewHolder, or this cast throws. That
            // includes the header, button, telvoria-control and placeholder holders.
            case 3:
                app.dispatch3.BaseViewHolder bonusViewHolder = (app.dispatch3.BaseViewHolder) holder;
                // The whole ListItem is passed on, and the holder class chosen in
                // onCreateViewHolder decides what of it is shown.
                bonusViewHolder.bind((ListItem) getCurrentList().get(position));
                return;
            case 4:
                BaseCartViewHolder baseCartViewHolder = (BaseCartViewHolder) holder;
                // This is the full bind for a cart row. The payload overload makes this same call
                // when it gets no payloads, so both paths fill a row the same way.
                baseCartViewHolder.bind((CartItem) getCurrentList().get(position));
                return;
            case 5:
                // Mode 5's onCreateViewHolder returns a LargeRowViewHolder on every call, so this
                // cast holds at any position. The CardModel is handed straight to the row view's
                // setup.
                LargeRowViewHolder largeRowViewHolder = (LargeRowViewHolder) holder;
                CardModel cardModel = (CardModel) getCurrentList().get(position);
                largeRowViewHolder.rowView.setup(cardModel);
                return;
            // Mode 1 and the notification mode: their branches are in ViewTypeAdapter.2.java
            // (kept out) until their holders come in.
            default:
                // Nothing is bound here, so a holder that reaches this branch keeps whatever its
                // views showed before.
                return;
        }
    }

    /**
     * RecyclerView calls this three-argument form, and only mode 4 looks at the payloads. A
     * non-empty list means partial updates were queued for this position: each payload is applied
     * in turn through bindPayload against the current item, and the full bind is skipped. Example:
     * payloads [a, b] lead to bindPayload(item, a) and then bindPayload(item, b). An empty list
     * means a full rebind, done with bind just as the two-argument overload does.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        switch (this.mode) {
            case 4:
                BaseCartViewHolder baseCartViewHolder = (BaseCartViewHolder) holder;
                if (!payloads.isEmpty()) {
                    for (Object payload : payloads) {
                        baseCartViewHolder.bindPayload((CartItem) getCurrentList().get(position), payload);
                    }
                    return;
                }
                baseCartViewHolder.bind((CartItem) getCurrentList().get(position));
                return;
            default:
                // RecyclerView.Adapter's default forwards to onBindViewHolder(holder, position),
                // so every other mode ignores payloads and rebinds the whole row.
                super.onBindViewHolder(holder, position, payloads);
                return;
        }
    }

    /**
     * Builds the holder for view type i in the current mode. Each mode maps i through its own
     * types list, and an ordinal with no branch logs an error and returns null. When an inflated
     * layout lacks a required view, ComponentAdapter.throwNullPointer is given that view's resource name and null
     * is returned.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        switch (this.mode) {
            case 0:
                // The checkout success rows and the order details rows. i has to be a valid index into ItemType.types.
                switch (ItemType.types.get(i).ordinal()) {
                    case 0: {
                        // The StatusView is built in code with the three-argument constructor and
                        // given full-width params, so it fills the frame from
                        // createFullWidthFrame$sdk_release$2. ItemViewHolder receives the frame
                        // and the StatusView together with the number 5.
                        View statusView = new StatusView(Objects.requireNonNull(parent.getContext()), null, 6);
                        statusView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        FrameLayout frame = createFullWidthFrame$sdk_release$2(parent.getContext());
                        frame.addView(statusView);
                        return new ItemViewHolder(frame, statusView, 5);
                    }
                    case 1: {
                        // The text view is built under a ContextThemeWrapper carrying
                        // R.style.Typeface_H_18_Bold rather than being given a style directly.
                        // Case 2 differs only in using Typeface_B_16_Regular and passing 0 instead
                        // of 1 to TextViewHolder.
                        AppCompatTextView textView = new AppCompatTextView(new ContextThemeWrapper(parent.getContext(), R.style.Typeface_H_18_Bold), null);
                        textView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        return new TextViewHolder(textView, 1);
                    }
                    case 2: {
                        AppCompatTextView textView = new AppCompatTextView(new ContextThemeWrapper(parent.getContext(), R.style.Typeface_B_16_Regular), null);
                        textView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        return new TextViewHolder(textView, 0);
                    }
                    case 3: {
                        // TextRowView needs only a context; it gets full-width params and goes to
                        // TextRowViewHolder without a frame.
                        View rowView = new TextRowView(Objects.requireNonNull(parent.getContext()));
                        rowView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        return new TextRowViewHolder(rowView);
                    }
                    case 4: {
                        // Inflating with parent but attachToRoot false gives the root the parent's
                        // layout params without adding it. RecyclerView adds item views itself,
                        // and a view that already had a parent would make that add fail.
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_price, parent, false);
                        LinearLayout layout = (LinearLayout) view;
                        // id is updated before each lookup, so when one fails, the message names
                        // that first missing view. Example: if line_price_old is found but
                        // tv_discount_sum is not, id is left at tv_discount_sum and the message
                        // uses that resource's name.
                        int id = R.id.line_price_old;
                        View linePriceOld = ViewFinder.find(view, id);
                        if (linePriceOld != null) {
                            id = R.id.tv_discount_sum;
                            AppCompatTextView discountSum = (AppCompatTextView) ViewFinder.find(view, id);
                            if (discountSum != null) {
                                id = R.id.tv_summary;
                                // tv_summary must be present but is not kept. Only the old-price
                                // line, the discount sum and the summary price go into the
                                // binding.
                                if (((AppCompatTextView) ViewFinder.find(view, id)) != null) {
                                    id = R.id.tv_summary_price;
                                    AppCompatTextView summaryPrice = (AppCompatTextView) ViewFinder.find(view, id);
                                    if (summaryPrice != null) {
                                        // The LinearLayout root and the three kept views go into
                                        // an EmptyStateBinding built with 29, and the holder
                                        // receives only the binding.
                                        EmptyStateBinding binding = new EmptyStateBinding((ViewGroup) layout, (Object) linePriceOld, (Object) discountSum, (Object) summaryPrice, 29);
                                        return new ItemViewHolder(binding);
                                    }
                                }
                            }
                        }
                        // getResourceName gives the package, type and entry name of the ID, and
                        // throwNullPointer receives the joined message. Null is returned only if
                        // that call comes back.
                        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                        return null;
                    }
                    case 5: {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkout_order_info, parent, false);
                        // The copy icon is looked up first, so when several views are missing, the
                        // message names it before the order status, the date and the number.
                        int id = R.id.ic_copy;
                        AppCompatImageView copyIcon = (AppCompatImageView) ViewFinder.find(view, id);
                        if (copyIcon != null) {
                            ConstraintLayout layout = (ConstraintLayout) view;
                            id = R.id.order_status;
                            OrderStatusView orderStatusView = (OrderStatusView) ViewFinder.find(view, id);
                            if (orderStatusView != null) {
                                id = R.id.tv_order_date_time;
                                AppCompatTextView orderDateTime = (AppCompatTextView) ViewFinder.find(view, id);
                                if (orderDateTime != null) {
                                    id = R.id.tv_order_number;
                                    AppCompatTextView orderNumber = (AppCompatTextView) ViewFinder.find(view, id);
                                    if (orderNumber != null) {
                                        // The ConstraintLayout root, copy icon, OrderStatusView,
                                        // date-time view and order-number view go to a
                                        // MultiLayoutBinding built with 9.
                                        MultiLayoutBinding binding = new MultiLayoutBinding((ViewGroup) layout, (View) copyIcon, (View) orderStatusView, (Object) orderDateTime, (Object) orderNumber, 9);
                                        return new ItemViewHolder(binding);
                                    }
                                }
                            }
                        }
                        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                        return null;
                    }
                    case 6: {
                        // inflateStore is passed the inflater and parent and does its own lookups,
                        // so this branch has no missing-view check. Case 7 does the same through
                        // PricesSummaryBinding.inflate.
                        ItemCardBinding binding = ItemCardBinding.inflateStore(LayoutInflater.from(parent.getContext()), parent);
                        return new ItemViewHolder(binding);
                    }
                    case 7: {
                        PricesSummaryBinding binding = PricesSummaryBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                        return new ItemViewHolder(binding);
                    }
                    case 8: {
                        // Unlike the status row of case 0, the StoreInfoView is not wrapped in a
                        // frame. It gets full-width params and goes straight to ItemViewHolder.
                        StoreInfoView storeInfoView = new StoreInfoView(Objects.requireNonNull(parent.getContext()), null, 6);
                        storeInfoView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        return new ItemViewHolder(storeInfoView);
                    }
                    case 9: {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkout_failed_header, parent, false);
                        int id = R.id.notification;
                        // Only the notification view is required. The LinearLayout root and that
                        // view go to a ProductCardHorizontalBinding built with 9.
                        NotificationView notificationView = (NotificationView) ViewFinder.find(view, id);
                        if (notificationView != null) {
                            ProductCardHorizontalBinding binding = new ProductCardHorizontalBinding(9, (LinearLayout) view, notificationView);
                            return new ItemViewHolder(binding);
                        }
                        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                        return null;
                    }
                    case 10: {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkout_map, parent, false);
                        int id = R.id.button_view;
                        ButtonView buttonView = (ButtonView) ViewFinder.find(view, id);
                        if (buttonView != null) {
                            // The card root was inflated unattached, so it can be added to the
                            // full-width frame. The binding keeps the card and the button, and the
                            // holder also gets the frame and 2.
                            CardView cardView = (CardView) view;
                            ProductCardHorizontalBinding binding = new ProductCardHorizontalBinding(10, cardView, buttonView);
                            FrameLayout frame = createFullWidthFrame$sdk_release$2(parent.getContext());
                            frame.addView(cardView);
                            return new ItemViewHolder(frame, binding, 2);
                        }
                        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                        return null;
                    }
                    case 11: {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_support_order_details, parent, false);
                        int id = R.id.call_support_btn;
                        ButtonView callSupportButton = (ButtonView) ViewFinder.find(view, id);
                        if (callSupportButton != null) {
                            id = R.id.title;
                            // The HeaderView with ID title must be present but is not kept. The
                            // binding takes the ConstraintLayout root and the two buttons, and the
                            // root is then moved into a frame.
                            if (((HeaderView) ViewFinder.find(view, id)) != null) {
                                id = R.id.write_to_jivo_btn;
                                ButtonView writeToChatButton = (ButtonView) ViewFinder.find(view, id);
                                if (writeToChatButton != null) {
                                    ConstraintLayout layout = (ConstraintLayout) view;
                                    ItemCardBinding binding = new ItemCardBinding(layout, callSupportButton, writeToChatButton, 23);
                                    FrameLayout frame = createFullWidthFrame$sdk_release$2(parent.getContext());
                                    frame.addView(layout);
                                    return new ItemViewHolder(frame, binding, 7);
                                }
                            }
                        }
                        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                        return null;
                    }
                    case 12: {
                        int zeroValue = ButtonView.ZERO_VALUE;
                        Context context = parent.getContext();
                        // SdkFactory creates the button from a style resource. Cases 12 and 13
                        // differ only in Button_L_Primary versus Button_L_Secondary and in the 0
                        // or 1 given to ButtonViewHolder; neither button is put in a frame.
                        ButtonView button = SdkFactory.createButton(context, R.style.Button_L_Primary);
                        return new ButtonViewHolder(button, 0);
                    }
                    case 13: {
                        int zeroValue = ButtonView.ZERO_VALUE;
                        Context context = parent.getContext();
                        ButtonView button = SdkFactory.createButton(context, R.style.Button_L_Secondary);
                        return new ButtonViewHolder(button, 1);
                    }
                    default:
                        // An ordinal with no case is logged through Logger.logError, which takes
                        // no arguments, and no holder is built.
                        Logger.logError();
                        return null;
                }
            case 5: {
                // The row is built the same way for every i, which matches getItemViewType giving
                // mode 5 the default type. The constructor gets null attributes and 14.
                LargeRowSingleStyleView largeRowSingleStyleView = new LargeRowSingleStyleView(Objects.requireNonNull(parent.getContext()), null, 14);
                largeRowSingleStyleView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new LargeRowViewHolder(largeRowSingleStyleView);
            }
            // The favourites row types (ProductCardType, the cart's: product card, header, paired
            // products and empty state) each get their own holder class: onBindViewHolder tells
            // them apart by it.
            case 2: {
                // List.get throws IndexOutOfBoundsException when i is outside
                // ProductCardType.types, so view types here must come from getItemViewType's mode
                // 2 branch. The type is compared by identity against four constants, with one
                // holder class for each.
                ProductCardType type = ProductCardType.types.get(i);
                if (type == ProductCardType.PRODUCT_CARD) {
                    ProductCardHorizontalBinding binding = ProductCardHorizontalBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                    return new HorizontalProductHolder(binding);
                }
                if (type == ProductCardType.HEADER) {
                    HeaderView headerView = new HeaderView(Objects.requireNonNull(parent.getContext()), null);
                    headerView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    return new HeaderViewHolder(headerView);
                }
                if (type == ProductCardType.OFFERED_PRODUCTS) {
                    // OFFERED_PRODUCTS rows lay out two products through inflateVerticalTwoSection
                    // and go to CartItemHolder, the class onBindViewHolder checks for paired
                    // products.
                    ItemCardBinding binding = ItemCardBinding.inflateVerticalTwoSection(LayoutInflater.from(parent.getContext()), parent);
                    return new CartItemHolder(binding);
                }
                if (type == ProductCardType.EMPTY_STATE_BLOCK) {
                    EmptyStateBinding binding = EmptyStateBinding.inflateEmptyState(LayoutInflater.from(parent.getContext()), parent);
                    return new BindingViewHolder(binding);
                }
                // Any other ProductCardType is logged and gets no holder, so a mode 2 list must
                // contain only the four types above.
                Logger.logError();
                return null;
            }
            // Mode 3: the barcode (0), the balance (1), bonus rows (2, 3), header (4), privilege rows (5), buttons (6-8), dropdown rows (9),
            // bullet (10), card carousel (12), important-product banner (13), privileges header (15), level info (17) and the levels sheet's image (16), text (20) and privilege (14) rows
            // and the referral programme's rows (18, 19 titles; 21 rules; 22 share card; 23, 24 friends' codes or the
            // inactive note; 25 discount status; 26 segment control) of the bonus programme and its
            // rules sheet; its other view types are in
            // ViewTypeAdapter.2.java (kept out) until their holders come in.
            case 3:
                // This follows the same pattern as mode 0, using ViewType.types. Ordinals without
                // a case fall to the default, which returns null without logging.
                switch (ViewType.types.get(i).ordinal()) {
                    case 0: {
                        Context context = parent.getContext();
                        // The barcode layout is inflated against the BindableFrameLayout for its
                        // layout params, then added to it by hand. The frame, not the inflated
                        // layout, is what the holder receives.
                        BindableFrameLayout bindableFrameLayout = new BindableFrameLayout(Objects.requireNonNull(context), null, 0);
                        View view = LayoutInflater.from(context).inflate(R.layout.view_barcode, bindableFrameLayout, false);
                        bindableFrameLayout.addView(view);
                        int id = R.id.iv_code;
                        ImageView codeImage = (ImageView) ViewFinder.find(view, id);
                        if (codeImage != null) {
                            id = R.id.tv_code;
                            AppCompatTextView codeText = (AppCompatTextView) ViewFinder.find(view, id);
                            if (codeText != null) {
                                // The binding is stored on the frame's binding field before the
                                // holder exists. The frame gets full-width params only after both
                                // lookups succeed.
                                bindableFrameLayout.binding = new ItemCardBinding((LinearLayoutCompat) view, codeImage, codeText, 27);
                                bindableFrameLayout.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                return new BonusItemHolder(bindableFrameLayout, 0);
                            }
                        }
                        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                        return null;
                    }
                    case 1: {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bonus_info, parent, false);
                        int id = R.id.iv_bonus;
                        AppCompatImageView bonusIcon = (AppCompatImageView) ViewFinder.find(view, id);
                        if (bonusIcon != null) {
                            id = R.id.tv_bonus;
                            AppCompatTextView bonusText = (AppCompatTextView) ViewFinder.find(view, id);
                            if (bonusText != null) {
                                id = R.id.tv_description;
                                AppCompatTextView descriptionText = (AppCompatTextView) ViewFinder.find(view, id);
                                if (descriptionText != null) {
                                    // The ConstraintLayout root, icon, bonus text and description
                                    // go into an EmptyStateBinding built with 0, the same binding
                                    // class mode 0 uses with 29.
                                    EmptyStateBinding binding = new EmptyStateBinding((ViewGroup) (ConstraintLayout) view, (Object) bonusIcon, (Object) bonusText, (Object) descriptionText, 0);
                                    return new BonusItemHolder(binding);
                                }
                            }
                        }
                        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                        return null;
                    }
                    case 2: {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bonus_info, parent, false);
                        int id = R.id.bonus_container;
                        // bonus_container must exist but is not kept; the binding holds the
                        // LinearLayoutCompat root and the two text views.
                        if (((LinearLayoutCompat) ViewFinder.find(view, id)) != null) {
                            id = R.id.tv_bonus_value;
                            AppCompatTextView bonusValue = (AppCompatTextView) ViewFinder.find(view, id);
                            if (bonusValue != null) {
                                id = R.id.tv_expired_info;
                                AppCompatTextView expiredInfo = (AppCompatTextView) ViewFinder.find(view, id);
                                if (expiredInfo != null) {
                                    ItemFootnoteBinding binding = new ItemFootnoteBinding((LinearLayoutCompat) view, bonusValue, expiredInfo, 0);
                                    return new BonusItemHolder(binding);
                                }
                            }
                        }
                        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                        return null;
                    }
                    case 3: {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bonus_info_solid, parent, false);
                        int id = R.id.tv_bonus_value;
                        AppCompatTextView bonusValue = (AppCompatTextView) ViewFinder.find(view, id);
                        if (bonusValue != null) {
                            id = R.id.tv_expired_info;
                            AppCompatTextView expiredInfo = (AppCompatTextView) ViewFinder.find(view, id);
                            if (expiredInfo != null) {
                                ItemFootnoteBinding binding = new ItemFootnoteBinding((LinearLayoutCompat) view, bonusValue, expiredInfo, 1);
                                // Java chooses the BonusItemHolder constructor by the static types
                                // of its arguments. So the (byte) 0 here, the '\0' used elsewhere
                                // and the one-argument calls each reach a different constructor,
                                // and swapping one for another changes which constructor runs.
                                return new BonusItemHolder(binding, (byte) 0);
                            }
                        }
                        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                        return null;
                    }
                    case 4: {
                        HeaderView headerView = new HeaderView(Objects.requireNonNull(parent.getContext()), null);
                        headerView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        // Mode 3's header uses HeaderViewHolder, not BonusItemHolder, built the
                        // same way mode 2 builds its HEADER row.
                        return new HeaderViewHolder(headerView);
                    }
                    case 5: {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bonus_program_two_section_info, parent, false);
                        // Eight lookups run, left side then right, each updating id so the message
                        // names the first view missing in that order. All eight views go into
                        // BonusTwoSectionBinding.
                        int id = R.id.left_container;
                        ConstraintLayout leftContainer = (ConstraintLayout) ViewFinder.find(view, id);
                        if (leftContainer != null) {
                            id = R.id.left_icon;
                            AppCompatImageView leftIcon = (AppCompatImageView) ViewFinder.find(view, id);
                            if (leftIcon != null) {
                                id = R.id.left_subtitle;
                                AppCompatTextView leftSubtitle = (AppCompatTextView) ViewFinder.find(view, id);
                                if (leftSubtitle != null) {
                                    id = R.id.left_title;
                                    AppCompatTextView leftTitle = (AppCompatTextView) ViewFinder.find(view, id);
                                    if (leftTitle != null) {
                                        id = R.id.right_container;
                                        ConstraintLayout rightContainer = (ConstraintLayout) ViewFinder.find(view, id);
                                        if (rightContainer != null) {
                                            id = R.id.right_icon;
                                            AppCompatImageView rightIcon = (AppCompatImageView) ViewFinder.find(view, id);
                                            if (rightIcon != null) {
                                                id = R.id.right_subtitle;
                                                AppCompatTextView rightSubtitle = (AppCompatTextView) ViewFinder.find(view, id);
                                                if (rightSubtitle != null) {
                                                    id = R.id.right_title;
                                                    AppCompatTextView rightTitle = (AppCompatTextView) ViewFinder.find(view, id);
                                                    if (rightTitle != null) {
                                                        BonusTwoSectionBinding binding = new BonusTwoSectionBinding((LinearLayoutCompat) view, leftContainer, leftIcon, leftSubtitle, leftTitle, rightContainer, rightIcon, rightSubtitle, rightTitle);
                                                        return new BonusItemHolder(binding);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                        return null;
                    }
                    case 6: {
                        int zeroValue = ButtonView.ZERO_VALUE;
                        Context context = parent.getContext();
                        ButtonView button = SdkFactory.createButton(context, R.style.Button_L_Primary);
                        // Only this primary button is wrapped in a full-width frame and passed
                        // along with the frame. The secondary and ghost buttons of cases 7 and 8
                        // go to the two-argument constructor with 2 and 0.
                        FrameLayout frame = createFullWidthFrame$sdk_release(parent.getContext());
                        frame.addView(button);
                        return new app.dispatch3.ButtonViewHolder(frame, button);
                    }
                    case 7: {
                        int zeroValue = ButtonView.ZERO_VALUE;
                        Context context = parent.getContext();
                        ButtonView button = SdkFactory.createButton(context, R.style.Button_L_Secondary);
                        return new app.dispatch3.ButtonViewHolder(button, 2);
                    }
                    case 8: {
                        int zeroValue = ButtonView.ZERO_VALUE;
                        Context context = parent.getContext();
                        ButtonView button = SdkFactory.createButton(context, R.style.Button_L_Ghost);
                        return new app.dispatch3.ButtonViewHolder(button, 0);
                    }
                    case 9: {
                        // MultiLayoutBinding.bind does the lookups for the dropdown layout itself,
                        // and the row gets its own holder class from app.dispatch3 rather than
                        // BonusItemHolder.
                        MultiLayoutBinding binding = MultiLayoutBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dropdown, parent, false));
                        return new TelvoriaControlViewHolder(binding);
                    }
                    case 10: {
                        ItemFootnoteBinding binding = ItemFootnoteBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                        return new BonusItemHolder(binding, '\0');
                    }
                    case 12: {
                        // The card carousel row is a nested RecyclerView made in code. No layout
                        // manager or adapter is set on it here, and it goes to BonusItemHolder
                        // with 8.
                        RecyclerView recyclerView = new RecyclerView(parent.getContext(), null);
                        recyclerView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        return new BonusItemHolder(recyclerView, 8);
                    }
                    case 13: {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bonus_important_product, parent, false);
                        int id = R.id.description;
                        AppCompatTextView description = (AppCompatTextView) ViewFinder.find(view, id);
                        if (description != null) {
                            id = R.id.iv_background;
                            AppCompatImageView background = (AppCompatImageView) ViewFinder.find(view, id);
                            if (background != null) {
                                id = R.id.label;
                                // label must be present but is not kept. The CardView root,
                                // description, background image and details go into
                                // CardTextBinding.
                                if (((FenneLioLabelView) ViewFinder.find(view, id)) != null) {
                                    id = R.id.tv_details;
                                    AppCompatTextView details = (AppCompatTextView) ViewFinder.find(view, id);
                                    if (details != null) {
                                        CardTextBinding binding = new CardTextBinding((CardView) view, description, background, details);
                                        return new BonusItemHolder(binding);
                                    }
                                }
                            }
                        }
                        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                        return null;
                    }
                    case 15: {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wrapper_header_view, parent, false);
                        int id = R.id.header_view;
                        HeaderView headerView = (HeaderView) ViewFinder.find(view, id);
                        if (headerView != null) {
                            // The wrapper layout's FrameLayout root and its HeaderView go into a
                            // ProductCardHorizontalBinding built with 22. Case 17 does the same
                            // for BonusCardInfoView with 23.
                            ProductCardHorizontalBinding binding = new ProductCardHorizontalBinding(22, (FrameLayout) view, headerView);
                            return new BonusItemHolder(binding, '\0');
                        }
                        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                        return null;
                    }
                    case 17: {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wrapper_view_bonus_card_info, parent, false);
                        int id = R.id.bonus_card_info_view;
                        BonusCardInfoView bonusCardInfoView = (BonusCardInfoView) ViewFinder.find(view, id);
                        if (bonusCardInfoView != null) {
                            ProductCardHorizontalBinding binding = new ProductCardHorizontalBinding(23, (FrameLayout) view, bonusCardInfoView);
                            return new BonusItemHolder(binding, (byte) 0);
                        }
                        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                        return null;
                    }
                    case 14: {
                        // Lookups run on two levels: condition_view inside the wrapper, then
                        // lay_condition and tv_title inside condition_view. A failure on the inner
                        // level names childId through conditionView's resources. Example: if
                        // condition_view is present but tv_title is absent, the message names
                        // tv_title.
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wrapper_condition_view, parent, false);
                        int id = R.id.condition_view;
                        View conditionView = ViewFinder.find(view, id);
                        if (conditionView == null) {
                            ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                            return null;
                        }
                        CardView cardView = (CardView) conditionView;
                        int childId = R.id.lay_condition;
                        if (((LinearLayout) ViewFinder.find(conditionView, childId)) != null) {
                            childId = R.id.tv_title;
                            AppCompatTextView title = (AppCompatTextView) ViewFinder.find(conditionView, childId);
                            if (title != null) {
                                // The CardView and tv_title make a CardLabelBinding, which is
                                // nested inside a ProductCardHorizontalBinding with the wrapper
                                // root and 21. lay_condition is only checked.
                                CardLabelBinding labelBinding = new CardLabelBinding(cardView, title, 0);
                                ProductCardHorizontalBinding binding = new ProductCardHorizontalBinding(21, (FrameLayout) view, labelBinding);
                                return new BonusItemHolder(binding);
                            }
                        }
                        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(conditionView.getResources().getResourceName(childId)));
                        return null;
                    }
                    case 16: {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wrapper_image_view, parent, false);
                        int id = R.id.container;
                        CardView container = (CardView) ViewFinder.find(view, id);
                        if (container != null) {
                            id = R.id.image_view;
                            AppCompatImageView imageView = (AppCompatImageView) ViewFinder.find(view, id);
                            if (imageView != null) {
                                HeaderBinding binding = new HeaderBinding((FrameLayout) view, container, imageView, 6);
                                return new BonusItemHolder(binding);
                            }
                        }
                        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                        return null;
                    }
                    case 18: {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_18_bold, parent, false);
                        // The inflated root must be a TextView for this cast. Cases 18, 19 and 20
                        // differ only in layout, in the 1, 2 or 0 given to SingleTextBinding, and
                        // in the BonusItemHolder constructor picked. The null branch passes just
                        // rootView as the message.
                        if (view != null) {
                            SingleTextBinding binding = new SingleTextBinding((TextView) view, 1);
                            return new BonusItemHolder(binding, (byte) 0);
                        }
                        ComponentAdapter.throwNullPointer("rootView");
                        return null;
                    }
                    case 19: {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_20_bold, parent, false);
                        if (view != null) {
                            SingleTextBinding binding = new SingleTextBinding((TextView) view, 2);
                            return new BonusItemHolder(binding, '\0');
                        }
                        ComponentAdapter.throwNullPointer("rootView");
                        return null;
                    }
                    case 20: {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_14_regular, parent, false);
                        if (view != null) {
                            SingleTextBinding binding = new SingleTextBinding((TextView) view, 0);
                            return new BonusItemHolder(binding);
                        }
                        ComponentAdapter.throwNullPointer("rootView");
                        return null;
                    }
                    case 21: {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.referral_bring_friend_info_card, parent, false);
                        int id = R.id.description;
                        TextView description = (TextView) ViewFinder.find(view, id);
                        if (description != null) {
                            id = R.id.step;
                            TextView step = (TextView) ViewFinder.find(view, id);
                            if (step != null) {
                                id = R.id.title;
                                TextView title = (TextView) ViewFinder.find(view, id);
                                if (title != null) {
                                    ConstraintLayout layout = (ConstraintLayout) view;
                                    // Description, step and title go into
                                    // ReferralFriendStatusBinding with 0. The ConstraintLayout
                                    // root is then moved into a full-width frame, which works
                                    // because it was inflated unattached.
                                    ReferralFriendStatusBinding binding = new ReferralFriendStatusBinding(layout, description, step, title, 0);
                                    FrameLayout frame = createFullWidthFrame$sdk_release(parent.getContext());
                                    frame.addView(layout);
                                    return new BonusItemHolder(frame, binding, 9);
                                }
                            }
                        }
                        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                        return null;
                    }
                    case 22: {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.referral_bring_friend_share_card_2, parent, false);
                        int id = R.id.image;
                        // Cases 22 and 23 check the same IDs and keep the same views; the image is
                        // only checked. They differ in layout, in the StatusRowBinding number (1
                        // or 0) and in the holder number (12 or 10).
                        if (((ImageView) ViewFinder.find(view, id)) != null) {
                            id = R.id.promocode;
                            TextView promocode = (TextView) ViewFinder.find(view, id);
                            if (promocode != null) {
                                id = R.id.title;
                                TextView title = (TextView) ViewFinder.find(view, id);
                                if (title != null) {
                                    ConstraintLayout layout = (ConstraintLayout) view;
                                    StatusRowBinding binding = new StatusRowBinding(layout, promocode, title, 1);
                                    FrameLayout frame = createFullWidthFrame$sdk_release(parent.getContext());
                                    frame.addView(layout);
                                    return new BonusItemHolder(frame, binding, 12);
                                }
                            }
                        }
                        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                        return null;
                    }
                    case 23: {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.referral_bring_friend_participants_card, parent, false);
                        int id = R.id.image;
                        if (((ImageView) ViewFinder.find(view, id)) != null) {
                            id = R.id.promocode;
                            TextView promocode = (TextView) ViewFinder.find(view, id);
                            if (promocode != null) {
                                id = R.id.title;
                                TextView title = (TextView) ViewFinder.find(view, id);
                                if (title != null) {
                                    ConstraintLayout layout = (ConstraintLayout) view;
                                    StatusRowBinding binding = new StatusRowBinding(layout, promocode, title, 0);
                                    FrameLayout frame = createFullWidthFrame$sdk_release(parent.getContext());
                                    frame.addView(layout);
                                    return new BonusItemHolder(frame, binding, 10);
                                }
                            }
                        }
                        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                        return null;
                    }
                    case 24: {
                        // This card has no promocode lookup. The image is checked, only the title
                        // is kept, and the root is a LinearLayout rather than a ConstraintLayout.
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.referral_bring_friend_participants_inactive_card, parent, false);
                        int id = R.id.image;
                        if (((ImageView) ViewFinder.find(view, id)) != null) {
                            id = R.id.title;
                            TextView title = (TextView) ViewFinder.find(view, id);
                            if (title != null) {
                                LinearLayout layout = (LinearLayout) view;
                                ProductCardHorizontalBinding binding = new ProductCardHorizontalBinding(18, layout, title);
                                FrameLayout frame = createFullWidthFrame$sdk_release(parent.getContext());
                                frame.addView(layout);
                                return new BonusItemHolder(frame, binding, 11);
                            }
                        }
                        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                        return null;
                    }
                    case 25: {
                        ReferralFriendStatusBinding binding = ReferralFriendStatusBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                        FrameLayout frame = createFullWidthFrame$sdk_release(parent.getContext());
                        // The binding's rootLayout is added to the frame, which needs inflate to
                        // have left it without a parent, since addView throws for a view that
                        // already has one.
                        frame.addView(binding.rootLayout);
                        return new BonusItemHolder(frame, binding, 13);
                    }
                    case 26: {
                        // The segment control is built in code, given full-width params and
                        // wrapped in a frame. The holder gets the frame, the control and 14.
                        View telvoriaControlView = new TelvoriaControlView(Objects.requireNonNull(parent.getContext()), null, 6);
                        telvoriaControlView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        FrameLayout frame = createFullWidthFrame$sdk_release(parent.getContext());
                        frame.addView(telvoriaControlView);
                        return new BonusItemHolder(frame, telvoriaControlView, 14);
                    }
                    default:
                        // Unlisted ordinals return null here without logging.
                        return null;
                }
            // Mode 4: the cart rows (product card, empty cart, header, delivery-type control, status, notification,
            // primary button, menu row and totals); its other view types are in ViewTypeAdapter.2.java (kept out) until their holders come in.
            case 4:
                // Mode 4 shares ProductCardType.types with mode 2 but switches on ordinals, and
                // every case builds a CartItemViewHolder. Ordinals 1, 8, 10 to 14 and any above 15
                // fall to the default and get no holder.
                switch (ProductCardType.types.get(i).ordinal()) {
                    case 0: {
                        ProductCardHorizontalBinding binding = ProductCardHorizontalBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                        return new CartItemViewHolder(binding);
                    }
                    case 2: {
                        EmptyStateBinding binding = EmptyStateBinding.inflateEmptyState(LayoutInflater.from(parent.getContext()), parent);
                        // The empty-cart binding goes to the (binding, byte) constructor overload,
                        // not the one-argument form used for the product card and the totals.
                        return new CartItemViewHolder(binding, (byte) 0);
                    }
                    case 3: {
                        HeaderView headerView = new HeaderView(Objects.requireNonNull(parent.getContext()), null);
                        headerView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        // The header is not framed, unlike the control, row, status, notification
                        // and button views below. Each of those goes into a frame from the $1
                        // builder and is passed along with a holder number.
                        return new CartItemViewHolder(headerView);
                    }
                    case 4: {
                        View telvoriaControlView = new TelvoriaControlView(Objects.requireNonNull(parent.getContext()), null, 6);
                        telvoriaControlView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        FrameLayout frame = createFullWidthFrame$sdk_release$1(parent.getContext());
                        frame.addView(telvoriaControlView);
                        return new CartItemViewHolder(frame, telvoriaControlView, 8);
                    }
                    case 5: {
                        // ROW: holder kind 7 binds a RowView (the menu row of RowItem's MenuItemModel).
                        View rowView = new RowView(Objects.requireNonNull(parent.getContext()));
                        rowView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        FrameLayout frame = createFullWidthFrame$sdk_release$1(parent.getContext());
                        frame.addView(rowView);
                        return new CartItemViewHolder(frame, rowView, 7);
                    }
                    case 6: {
                        View statusView = new StatusView(Objects.requireNonNull(parent.getContext()), null, 6);
                        statusView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        FrameLayout frame = createFullWidthFrame$sdk_release$1(parent.getContext());
                        frame.addView(statusView);
                        return new CartItemViewHolder(frame, statusView, 9);
                    }
                    case 7: {
                        View notificationView = new NotificationView(Objects.requireNonNull(parent.getContext()), null, 6);
                        notificationView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        FrameLayout frame = createFullWidthFrame$sdk_release$1(parent.getContext());
                        frame.addView(notificationView);
                        return new CartItemViewHolder(frame, notificationView, 4);
                    }
                    case 9: {
                        int zeroValue = ButtonView.ZERO_VALUE;
                        Context context = parent.getContext();
                        ButtonView button = SdkFactory.createButton(context, R.style.Button_L_Primary);
                        FrameLayout frame = createFullWidthFrame$sdk_release$1(parent.getContext());
                        frame.addView(button);
                        // The primary button is made with SdkFactory and Button_L_Primary as in
                        // modes 0 and 3, but here it is framed and passed with 0.
                        return new CartItemViewHolder(frame, button, 0);
                    }
                    case 15: {
                        PricesSummaryBinding binding = PricesSummaryBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                        // This is the same PricesSummaryBinding as mode 0's totals, held here by a
                        // CartItemViewHolder so that mode 4's BaseCartViewHolder casts succeed.
                        return new CartItemViewHolder(binding);
                    }
                    default:
                        return null;
                }
            // Mode 1, the rest of 3 and 4, and the notification mode: their branches are in ViewTypeAdapter.2.java
            // (kept out) until their holders come in.
            default:
                // Mode 1 and any unlisted mode build no holder here, and null is returned.
                return null;
        }
    }
}
