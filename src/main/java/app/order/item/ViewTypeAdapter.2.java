package app.order.item;
import app.dispatch.SwitchDispatcher;
import app.dispatch.SwitchDispatcher2;
import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import app.dispatch3.BonusItemHolder;
import app.dispatch3.HeaderViewHolder;
import app.dispatch3.ListItem;
import app.dispatch3.PlaceholderViewHolder;
import app.dispatch3.TelvoriaControlViewHolder;
import app.dispatch3.ViewType;
import java.util.List;
import java.util.Objects;
import views.ViewFinder;
import app.state4.ResourceText;
import app.common.TextValue;
import app.state4.UiUtils;
import ru.zenvenix.R;
import ru.zenvenix.ui.main.cart.screen.views.ProductCardBundlesView;
import ru.zenvenix.ui.main.cart.screen.views.ProductCardHorizontalView;
import ru.zenvenix.ui.utils.design_components.button.ButtonView;
import ru.zenvenix.ui.utils.design_components.header.HeaderView;
import ru.zenvenix.ui.utils.design_components.label.FenneLioLabelView;
import ru.zenvenix.ui.utils.design_components.notification.NotificationView;
import ru.zenvenix.ui.utils.design_components.order_status.OrderStatusView;
import ru.zenvenix.ui.utils.design_components.rows.AddressInputRowView;
import ru.zenvenix.ui.utils.design_components.rows.LargeRowSingleStyleView;
import ru.zenvenix.ui.utils.design_components.telvoria_control.TelvoriaControlView;
import ru.zenvenix.ui.utils.design_components.status.StatusView;
import ru.zenvenix.ui.utils.design_components.store_info.StoreInfoView;
import ui.binding.HeaderBinding;
import ui.binding.CardTextBinding;
import ui.binding.CardLabelBinding;
import ui.binding.ItemFootnoteBinding;
import ui.binding.TitleCardBinding;
import ui.binding.SingleTextBinding;
import ui.binding.PricesSummaryBinding;
import ui.binding.ReferralFriendStatusBinding;
import ui.binding.StatusRowBinding;
import ui.binding.ProductCardHorizontalBinding;
import ui.binding.ItemCardBinding;
import ui.binding.EmptyStateBinding;
import ui.binding.MultiLayoutBinding;
import ui.binding.ButtonRowBinding;
import ui.binding.BonusTwoSectionBinding;
import app.catalog.subcategory.ItemDiffCallback;
import app.addresses.selection.LargeRowViewHolder;
import app.cart.items.AddressInputViewHolder;
import app.cart.items.BaseCartViewHolder;
import app.cart.items.CartItem;
import app.cart.items.CartItemViewHolder;
import app.cart.items.ProductCardType;
import app.cart.items.ProductWithBundlesViewHolder;
import app.cart.items.SlotListViewHolder;
import app.favorites.ui.BindingViewHolder;
import app.favorites.ui.EmptyStateBlock;
import app.favorites.ui.FavoriteType;
import app.favorites.ui.Header;
import app.favorites.ui.OfferedProducts;
import app.favorites.ui.ProductCard;
import app.favorites.ui.SdkDataSource;
import app.loyalty.BindableFrameLayout;
import app.notifications.NotificationViewHolder;
import app.notifications.model.NotificationItem;
import app.core2.SdkFactory;
import app.ui.holders.CardViewHolder;
import app.ui.holders.SlotItem;
import app.ui.holders2.CartItemHolder;
import app.ui.holders2.HorizontalProductHolder;
import app.ui.models.CardModel;
import app.ui.models.DeferredAction;
import app.ui.models.RowView;
import app.ui.models.TextRowView;
import androidx.core.content.ContextCompat;
import app.log.Logger;
import feedback.ui.ComponentAdapter;

// Kept out of the build: the rest of ViewTypeAdapter, the branches of modes 1 to 4 and of the
// notification mode whose holders, bindings or items are still out (CardViewHolder,
// CartItemHolder, BonusItemHolder, CartItemViewHolder, NotificationViewHolder …). Merge each back
// into ViewTypeAdapter's switches when its classes come in.
final class ViewTypeAdapter2 {
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i2) {
        switch (this.mode) {
            case 1:
                CardViewHolder cardViewHolder = (CardViewHolder) holder;
                SlotItem slotItem = (SlotItem) getCurrentList().get(i2);
                // A null slot sets nothing, so a recycled holder keeps showing whatever it was
                // last bound to.
                if (slotItem != null) {
                    TitleCardBinding titleCardBinding = cardViewHolder.slotBinding;
                    AppCompatTextView appCompatTextView = titleCardBinding.tvTitle;
                    TextValue textValue = slotItem.text;
                    Context context = appCompatTextView.getContext();
                    appCompatTextView.setText(textValue.resolve(context));
                    // A checked slot uses the checked text colour, and an unchecked one uses
                    // grey_1200.
                    appCompatTextView.setTextColor(ContextCompat.getColor(appCompatTextView.getContext(), slotItem.checked ? R.color.cart_slot_checked_text : R.color.grey_1200));
                    // A checked slot cannot be clicked or focused, so only unchecked slots can be
                    // picked.
                    boolean enabled = !slotItem.checked;
                    appCompatTextView.setEnabled(enabled);
                    appCompatTextView.setClickable(enabled);
                    appCompatTextView.setFocusable(enabled);
                    // 0 clears the background of a checked slot. An unchecked slot gets the
                    // theme's selectableItemBackground. resolveRefs is true, so resourceId is the
                    // drawable itself. If the attribute does not resolve, resourceId stays 0 and
                    // no background is set.
                    int backgroundResource = 0;
                    if (!slotItem.checked) {
                        TypedValue typedValue = new TypedValue();
                        appCompatTextView.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
                        backgroundResource = typedValue.resourceId;
                    }
                    appCompatTextView.setBackgroundResource(backgroundResource);
                    // A new listener is built on every bind. It therefore holds the slot bound
                    // now, not one from an earlier use of this recycled holder.
                    UiUtils.setClickListenerWithDelay(appCompatTextView, 300L, new SwitchDispatcher2(slotItem, 14));
                    // The card background follows the same checked flag as the text.
                    titleCardBinding.cardView.setCardBackgroundColor(ContextCompat.getColor(titleCardBinding.root.getContext(), slotItem.checked ? R.color.cart_slot_checked_bg : R.color.grey_100));
                }
                return;
            // Any mode other than 0 to 5 lands here and treats its items as NotificationItem.
            default:
                NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
                NotificationItem notificationItem = (NotificationItem) getCurrentList().get(i2);
                // Which view shows which text is fixed by the argument order of the
                // MultiLayoutBinding built in onCreateViewHolder's default branch, not by these
                // field names. Change both places together.
                MultiLayoutBinding multiLayoutBinding = notificationViewHolder.binding;
                ((TextView) multiLayoutBinding.divider).setText(notificationItem.title);
                ((TextView) multiLayoutBinding.description).setText(notificationItem.description);
                ((TextView) multiLayoutBinding.title).setText(notificationItem.date);
                ImageView icon = (ImageView) multiLayoutBinding.icon;
                // Glide ties the request to the view and clears any earlier request on it. A
                // recycled row therefore does not end up with the previous row's image.
                Glide.with(icon).load(notificationItem.imageUrl).into(icon);
                return;
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        switch (this.mode) {
            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slot, parent, false);
                // Mode 1 ignores the view type and always inflates item_slot.
                return new CardViewHolder(Objects.requireNonNull(view));
            }
            case 3:
                // ViewType ordinals 0 to 26 each have a branch; any other ordinal logs an error
                // and returns null.
                switch (((ViewType) ViewType.types.get(i)).ordinal()) {
                    // Cases 0 (barcode), 1-3 (balance and bonus rows), 4 (header), 5 (privilege rows), 6-8 (buttons), 9 (dropdown),
                    // 10 (bullet), 12 (card carousel), 13 (important-product banner), 14 (level privilege), 15 (privileges header), 16 (image), 17 (level info), 18-20 (texts), 21 (referral rule)
                    // and 22-26 (referral share card, friends' codes, inactive note, discount status, segment control)
                    // are in ViewTypeAdapter.java.
                    case 11: {
                        // The placeholder is a bare text view styled only by the parent's theme.
                        View textView = new AppCompatTextView(parent.getContext(), null);
                        textView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
                        return new PlaceholderViewHolder(textView);
                    }
                    default:
                        Logger.logError();
                        return null;
                }
            case 4:
                // ProductCardType ordinals 0 to 15 each have a branch; any other ordinal logs an
                // error and returns null.
                switch (((ProductCardType) ProductCardType.types.get(i)).ordinal()) {
                    case 1: {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_card_horizontal_type_4, parent, false);
                        int id = R.id.product_card;
                        ProductCardHorizontalView productCard = (ProductCardHorizontalView) ViewFinder.find(view, id);
                        if (productCard != null) {
                            id = R.id.product_card_bundles;
                            ProductCardBundlesView productCardBundles = (ProductCardBundlesView) ViewFinder.find(view, id);
                            if (productCardBundles != null) {
                                ItemCardBinding binding = new ItemCardBinding((ConstraintLayout) view, productCard, productCardBundles, 19);
                                ProductWithBundlesViewHolder productHolder = new ProductWithBundlesViewHolder(binding);
                                // The bundle holder is given a listener that refers back to this
                                // adapter.
                                productHolder.positionListener = new SwitchDispatcher(this, 29);
                                return productHolder;
                            }
                        }
                        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                        return null;
                    }
                    case 8: {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cart_privacy_policy, parent, false);
                        LinearLayout layout = (LinearLayout) view;
                        int id = R.id.tv_privacy_policy;
                        // Both text views only have to exist; the binding keeps just the root.
                        if (((AppCompatTextView) ViewFinder.find(view, id)) != null) {
                            id = R.id.tv_reg_info;
                            if (((AppCompatTextView) ViewFinder.find(view, id)) != null) {
                                ButtonRowBinding binding = new ButtonRowBinding(layout, 2);
                                return new CartItemViewHolder(binding);
                            }
                        }
                        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                        return null;
                    }
                    case 10: {
                        View addressInputRowView = new AddressInputRowView(Objects.requireNonNull(parent.getContext()), null, 14);
                        addressInputRowView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
                        ViewGroup frame = createFullWidthFrame$sdk_release$1(parent.getContext());
                        frame.addView(addressInputRowView);
                        return new AddressInputViewHolder(frame);
                    }
                    case 11: {
                        ItemCardBinding binding = ItemCardBinding.inflateVerticalTwoSection(LayoutInflater.from(parent.getContext()), parent);
                        return new CartItemViewHolder(binding);
                    }
                    case 12: {
                        // Cases 12 and 13 build the same nested list and differ only in the int
                        // passed to SlotListViewHolder.
                        RecyclerView recyclerView = new RecyclerView(parent.getContext(), null);
                        recyclerView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
                        return new SlotListViewHolder(recyclerView, 1);
                    }
                    case 13: {
                        RecyclerView recyclerView = new RecyclerView(parent.getContext(), null);
                        recyclerView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
                        return new SlotListViewHolder(recyclerView, 0);
                    }
                    // Lookups inside coupon_view report their own missing id through couponView's
                    // resources and return at once. Only coupon_view, divider and label fall
                    // through to the shared report at the end, which uses id.
                    case 14: {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_coupon_item_layout, parent, false);
                        int id = R.id.coupon_view;
                        View couponView = ViewFinder.find(view, id);
                        if (couponView != null) {
                            int childId = R.id.description;
                            TextView description = (TextView) ViewFinder.find(couponView, childId);
                            if (description == null) {
                                ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(couponView.getResources().getResourceName(childId)));
                                return null;
                            }
                            childId = R.id.switcher;
                            SwitchCompat switcher = (SwitchCompat) ViewFinder.find(couponView, childId);
                            if (switcher == null) {
                                ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(couponView.getResources().getResourceName(childId)));
                                return null;
                            }
                            childId = R.id.title;
                            TextView title = (TextView) ViewFinder.find(couponView, childId);
                            if (title == null) {
                                ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(couponView.getResources().getResourceName(childId)));
                                return null;
                            }
                            // The inner coupon binding is built first. It is then nested in the
                            // outer binding together with the divider and the label.
                            EmptyStateBinding couponBinding = new EmptyStateBinding((ConstraintLayout) couponView, description, switcher, title, 5);
                            id = R.id.divider;
                            View divider = ViewFinder.find(view, id);
                            if (divider != null) {
                                id = R.id.label;
                                TextView label = (TextView) ViewFinder.find(view, id);
                                if (label != null) {
                                    EmptyStateBinding binding = new EmptyStateBinding((LinearLayout) view, couponBinding, divider, label, 4);
                                    return new CartItemViewHolder(binding);
                                }
                            }
                        }
                        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                        return null;
                    }
                    default:
                        Logger.logError();
                        return null;
                }
            default: {
                // The default mode builds the notification row. All four views are required and
                // are handed to the binding in the order icon, body, date, title.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
                int id = R.id.iv_icon;
                ImageView iconView = (ImageView) ViewFinder.find(view, id);
                if (iconView != null) {
                    id = R.id.tv_body;
                    TextView body = (TextView) ViewFinder.find(view, id);
                    if (body != null) {
                        id = R.id.tv_date;
                        TextView date = (TextView) ViewFinder.find(view, id);
                        if (date != null) {
                            id = R.id.tv_title;
                            TextView title = (TextView) ViewFinder.find(view, id);
                            if (title != null) {
                                MultiLayoutBinding binding = new MultiLayoutBinding((ViewGroup) (ConstraintLayout) view, (View) iconView, (View) body, (Object) date, (Object) title, 15);
                                return new NotificationViewHolder(binding);
                            }
                        }
                    }
                }
                ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                return null;
            }
        }
    }
}
