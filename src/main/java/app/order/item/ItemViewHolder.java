package app.order.item;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Objects;

import app.base.SummaryBinder;

import orderstatus.OrderStatusModel;

import images.BindingAdapters;

import app.dispatch.SwitchDispatcher2;
import app.notification.NoButton;
import kotlin.jvm.functions.Function0;
import app.notification.NotificationPresentationModel;
import app.notification.NotificationStyle;
import app.notification.NotificationActions;
import app.state4.ResourceText;
import app.state4.TextValue2;
import app.state4.UiUtils;
import shipping.ShippingGroup;

import advertisement.args.ProductPresentationModel;

import checkout.totals.TotalsPresentationModel;

import ru.zenvenix.R;
import ru.zenvenix.ui.utils.design_components.button.ButtonView;
import ru.zenvenix.ui.utils.design_components.notification.NotificationView;
import ru.zenvenix.ui.utils.design_components.order_status.OrderStatusView;
import ru.zenvenix.ui.utils.design_components.price.PriceView;
import ru.zenvenix.ui.utils.design_components.status.StatusView;
import ru.zenvenix.ui.utils.design_components.stock_info.StockInfoView;
import ru.zenvenix.ui.utils.design_components.store_info.StoreInfoView;

import ui.binding.EmptyStateBinding;
import ui.binding.ItemCardBinding;
import ui.binding.MultiLayoutBinding;
import ui.binding.PricesSummaryBinding;
import ui.binding.ProductCardHorizontalBinding;

/**
 * Binds many kinds of order rows, choosing by kind both how to read the stored view and which
 * ViewItem subclass to expect: 0 an error notification, 1 a horizontal product card, 2 a MapItem
 * button, 3 order info, 4 a price row, 5 a shipping status, 6 store info, 7 support buttons, and 8
 * or any other kind cart totals. Each branch calls super.bind for margins, padding and background
 * before it uses the item, then casts the item and the view. A kind paired with the wrong item or
 * view fails with ClassCastException.
 */
public final class ItemViewHolder extends ViewItemHolder {

    /**
     * Selects the branch in bind. The binding constructors fix it at 0, 1, 3, 4, 6 or 8, and only
     * the FrameLayout constructor can set 2, 5 or 7.
     */
    public final int kind;
    /**
     * Holds either a generated binding or the root view itself, depending on kind, and bind casts
     * it to the type that kind expects.
     */
    public final Object view;

    /**
     * Takes root and view separately, so view must hold the type that kind's branch casts to:
     * ProductCardHorizontalBinding for 2, StatusView for 5 and ItemCardBinding for 7.
     */
    public ItemViewHolder(FrameLayout root, Object view, int kind) {
        super(root);
        this.kind = kind;
        this.view = view;
    }

    /**
     * EmptyStateBinding rows bind as kind 4, the price row, which reads subtitle as the total
     * price and title as the old price.
     */
    public ItemViewHolder(EmptyStateBinding binding) {
        super(Objects.requireNonNull((LinearLayout) binding.root));
        this.kind = 4;
        this.view = binding;
    }

    public ItemViewHolder(ProductCardHorizontalBinding binding) {
        super(Objects.requireNonNull((LinearLayout) binding.root));
        this.kind = 0;
        this.view = binding;
    }

    public ItemViewHolder(ItemCardBinding binding) {
        super(Objects.requireNonNull((FrameLayout) binding.root));
        this.kind = 1;
        this.view = binding;
    }

    public ItemViewHolder(MultiLayoutBinding binding) {
        super(Objects.requireNonNull((ConstraintLayout) binding.root));
        this.kind = 3;
        this.view = binding;
    }

    public ItemViewHolder(PricesSummaryBinding binding) {
        // This binding exposes its root as rootView rather than root.
        super(Objects.requireNonNull(binding.rootView));
        this.kind = 8;
        this.view = binding;
    }

    public ItemViewHolder(StoreInfoView root) {
        super(root);
        this.kind = 6;
        this.view = root;
    }

    @Override
    public final void bind(ViewItem item) {
        switch(this.kind) {
            case 0:
	super.bind(item);
	// The item contributes only layout here. The notification always uses ERROR style, a fixed
	// string resource and NoButton, whatever the item holds.
	NotificationView notificationView = (NotificationView) ((ProductCardHorizontalBinding) this.view).child;
	ResourceText deliveryAddress = new ResourceText(R.string.checkout_payment_failed_please_repeat);
	NotificationStyle style = NotificationStyle.ERROR;
	NoButton button = new NoButton();
	NotificationPresentationModel notificationModel = new NotificationPresentationModel(null, style, deliveryAddress, null, true, button, new NotificationActions());
	notificationView.setup(notificationModel);
	break;
            case 1:
	super.bind(item);
	HorizontalProductItem product = (HorizontalProductItem) item;
	ItemCardBinding binding = (ItemCardBinding) this.view;
	View view = (View) binding.second;
	ProductPresentationModel model = product.product;
	boolean isVisible = !model.isFirst();
	// binding.second is gone for the first product and shown for all others.
	view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	LinearLayoutCompat layout = (LinearLayoutCompat) ((MultiLayoutBinding) binding.first).root;
	// bindProduct holds the image, price, stocks and title as icon, title, description and divider.
	MultiLayoutBinding pBinding = MultiLayoutBinding.bindProduct(layout);
	BindingAdapters.loadImage((AppCompatImageView) pBinding.icon, model);
	AppCompatTextView textView2 = (AppCompatTextView) pBinding.divider;
	String text2 = model.getName();
	textView2.setText(text2);
	StockInfoView stockView = (StockInfoView) pBinding.description;
	stockView.setup(model.getStockInfo());
	PriceView priceView2 = (PriceView) pBinding.title;
	priceView2.setPrice(model.getPrice());
	LinearLayoutCompat productCard = (LinearLayoutCompat) pBinding.root;
	// A tap on the product card goes through UiUtils.setClickListenerWithDelay with 300L to a
	// SwitchDispatcher2 built from this item.
	UiUtils.setClickListenerWithDelay(productCard, 300L, (Function0) new SwitchDispatcher2(product, 13));
	break;
            case 2:
	super.bind(item);
	ButtonView buttonView = (ButtonView) ((ProductCardHorizontalBinding) this.view).child;
	ItemClickListener listener = new ItemClickListener(item, 0);
	buttonView.setOnClickListener(listener);
	break;
            case 3:
	super.bind(item);
	OrderInfoItem orderInfo = (OrderInfoItem) item;
	// ViewTypeAdapter builds this binding as (copy icon, order status, date, number): icon, title, divider, description.
	MultiLayoutBinding orderBinding = (MultiLayoutBinding) this.view;
	AppCompatTextView textView = (AppCompatTextView) orderBinding.description;
	TextValue2 text = orderInfo.getOrderNumber();
	View itemView = this.itemView;
	Context context = itemView.getContext();
	// getClass() throws NullPointerException on a null Context before resolve uses it.
	context.getClass();
	textView.setText(text.resolve(context));
	AppCompatTextView divider = (AppCompatTextView) orderBinding.divider;
	String orderDate = orderInfo.getOrderDate();
	// The date string is shown as it is, without any resource resolution.
	divider.setText((CharSequence) orderDate);
	ConstraintLayout orderCard = (ConstraintLayout) orderBinding.root;
	orderCard.getClass();
	// The card and the copy icon each get their own ButtonCallback, so a tap on either one
	// triggers the same item action.
	ButtonCallback callback = new ButtonCallback(orderInfo, 0);
	UiUtils.setClickListenerWithDelay(orderCard, 300L, callback);
	AppCompatImageView icon = (AppCompatImageView) orderBinding.icon;
	ButtonCallback iconCallback = new ButtonCallback(orderInfo, 1);
	UiUtils.setClickListenerWithDelay(icon, 300L, iconCallback);
	OrderStatusModel orderStatus = orderInfo.getOrderStatus();
	OrderStatusView orderStatusView = (OrderStatusView) orderBinding.title;
	// A null status hides the status view rather than leaving the status from a previous bind
	// visible.
	if (orderStatus != null) {
		orderStatusView.setVisibility(View.VISIBLE);
		orderStatusView.setup(orderStatus);
	} else {
		orderStatusView.setVisibility(View.GONE);
	}
	break;
            case 4:
	super.bind(item);
	EmptyStateBinding priceBinding = (EmptyStateBinding) this.view;
	PriceRowItem priceRow = (PriceRowItem) item;
	AppCompatTextView totalPriceView = (AppCompatTextView) priceBinding.subtitle;
	TextValue2 totalPrice = priceRow.getTotalPrice();
	LinearLayout emptyCard = (LinearLayout) priceBinding.root;
	Context cardContext = emptyCard.getContext();
	cardContext.getClass();
	CharSequence totalPriceText = totalPrice.resolve(cardContext);
	totalPriceView.setText(totalPriceText);
	AppCompatTextView oldPriceView = (AppCompatTextView) priceBinding.title;
	TextValue2 oldPrice = priceRow.getOldPrice();
	// The old price is shown only when getOldPrice() is non-null. With no old price the view
	// becomes GONE and its text is cleared with null.
	int visibility = oldPrice != null ? View.VISIBLE : View.GONE;
	oldPriceView.setVisibility(visibility);
	CharSequence resolve = oldPrice != null ? oldPrice.resolve(emptyCard.getContext()) : null;
	oldPriceView.setText(resolve);
	break;
            case 5:
	super.bind(item);
	StatusView statusView = (StatusView) this.view;
	ShippingGroup shippingGroup = ((StatusItem) item).model;
	statusView.setup(shippingGroup);
	break;
            case 6:
	super.bind(item);
	StoreInfoItem storeInfoItem = (StoreInfoItem) item;
	StoreInfoView storeInfoView = (StoreInfoView) this.view;
	storeInfoView.bindStore(storeInfoItem.model);
	break;
            case 7:
	// The view is cast before super.bind, so a wrong binding type fails before any layout is
	// applied.
	ItemCardBinding supportBinding = (ItemCardBinding) this.view;
	super.bind(item);
	// A non-SupportItem still gets margins and background, but both buttons keep whatever
	// listeners they had before.
	if (item instanceof SupportItem) {
		ButtonView jivoButton = (ButtonView) supportBinding.first;
		// binding.first runs ItemClickListener kind 3 (onCallClicked), and binding.second runs
		// kind 4, the item's other action.
		ItemClickListener callListener = new ItemClickListener(item, 3);
		jivoButton.setOnClickListener(callListener);
		ButtonView emailButton = (ButtonView) supportBinding.second;
		ItemClickListener writeListener = new ItemClickListener(item, 4);
		emailButton.setOnClickListener(writeListener);
	}
	break;
            default:
	super.bind(item);
	PricesSummaryBinding summaryBinding = (PricesSummaryBinding) this.view;
	TotalsPresentationModel totalsModel = ((CartTotalsItem) item).model;
	SummaryBinder.bind(summaryBinding, totalsModel);
	// These are set after SummaryBinder.bind, so they are the final divider states for this row:
	// top divider hidden, sum divider shown.
	summaryBinding.dividerTop.setVisibility(View.GONE);
	summaryBinding.dividerSum.setVisibility(View.VISIBLE);
	break;
        }
    
    }

}
