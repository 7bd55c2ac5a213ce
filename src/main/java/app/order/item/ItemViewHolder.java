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
 * kind selects the bind branch and how view is cast. Each typed constructor fixes its kind, so
 * only the FrameLayout constructor can give a mismatched pair.
 */
public final class ItemViewHolder extends ViewItemHolder {

    public final int kind;
    public final Object view;

    /**
     * Kinds 2, 5 and 7 can only be set here. 2 needs a ProductCardHorizontalBinding, 5 a
     * StatusView and 7 an ItemCardBinding, or bind throws ClassCastException.
     */
    public ItemViewHolder(FrameLayout root, Object view, int kind) {
        super(root);
        this.kind = kind;
        this.view = view;
    }

    public ItemViewHolder(EmptyStateBinding binding) {
        // The binding's root is cast to the expected layout type, and any other root type throws
        // here.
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
        super(Objects.requireNonNull(binding.rootView));
        // Kind 8 has no case of its own, so the default branch handles it, as it does any other
        // unmatched kind.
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
        // Each branch runs super.bind before touching its views, so margins, padding and
        // background are applied first.
        switch(this.kind) {
            case 0:
	super.bind(item);
	// Apart from layout, the item is not read. The error notification and its text are the same
	// for every item.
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
	// 0 and 8 are View.VISIBLE and View.GONE. binding.second is gone for the first product and
	// shown for all others.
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
	UiUtils.setClickListenerWithDelay(productCard, 300L, (Function0) new SwitchDispatcher2(product, 13));
	break;
            case 2:
	super.bind(item);
	ButtonView buttonView = (ButtonView) ((ProductCardHorizontalBinding) this.view).child;
	// ItemClickListener kind 0 casts to MapItem when clicked, so this branch must receive a
	// MapItem or the click throws.
	ItemClickListener listener = new ItemClickListener(item, 0);
	buttonView.setOnClickListener(listener);
	break;
            case 3:
	super.bind(item);
	OrderInfoItem orderInfo = (OrderInfoItem) item;
	// ViewTypeAdapter builds this binding as (copy icon, order status, date, number): icon, title, divider, description.
	MultiLayoutBinding binding_7 = (MultiLayoutBinding) this.view;
	AppCompatTextView textView = (AppCompatTextView) binding_7.description;
	TextValue2 text = orderInfo.getOrderNumber();
	View itemView = this.itemView;
	Context context_4 = itemView.getContext();
	context_4.getClass();
	textView.setText(text.resolve(context_4));
	AppCompatTextView divider = (AppCompatTextView) binding_7.divider;
	String text_1 = orderInfo.getOrderDate();
	divider.setText((CharSequence) text_1);
	ConstraintLayout productCard_1 = (ConstraintLayout) binding_7.root;
	productCard_1.getClass();
	// ButtonCallback kinds 0 and 1 both run orderCache, so the card and the icon trigger the same
	// callback.
	ButtonCallback callback = new ButtonCallback(orderInfo, 0);
	UiUtils.setClickListenerWithDelay(productCard_1, 300L, callback);
	AppCompatImageView icon = (AppCompatImageView) binding_7.icon;
	ButtonCallback callback_1 = new ButtonCallback(orderInfo, 1);
	UiUtils.setClickListenerWithDelay(icon, 300L, callback_1);
	OrderStatusModel orderStatus = orderInfo.getOrderStatus();
	OrderStatusView orderStatusView = (OrderStatusView) binding_7.title;
	// orderStatus is optional. When it is null the view is set GONE, so a holder bound again does
	// not show the previous order's status.
	if (orderStatus != null) {
		orderStatusView.setVisibility(View.VISIBLE);
		orderStatusView.setup(orderStatus);
	} else {
		orderStatusView.setVisibility(View.GONE);
	}
	break;
            case 4:
	super.bind(item);
	EmptyStateBinding binding_8 = (EmptyStateBinding) this.view;
	PriceRowItem model_9 = (PriceRowItem) item;
	AppCompatTextView textView_3 = (AppCompatTextView) binding_8.subtitle;
	TextValue2 text_8 = model_9.getTotalPrice();
	LinearLayout emptyCard = (LinearLayout) binding_8.root;
	Context context_12 = emptyCard.getContext();
	context_12.getClass();
	CharSequence text_13 = text_8.resolve(context_12);
	textView_3.setText(text_13);
	AppCompatTextView textView_2 = (AppCompatTextView) binding_8.title;
	TextValue2 text_5 = model_9.getOldPrice();
	// subText is optional. When it is null the view is GONE and its text is cleared with null.
	int visibility = text_5 != null ? View.VISIBLE : View.GONE;
	textView_2.setVisibility(visibility);
	CharSequence resolve = text_5 != null ? text_5.resolve(emptyCard.getContext()) : null;
	textView_2.setText(resolve);
	break;
            case 5:
	super.bind(item);
	StatusView orderStatusView_1 = (StatusView) this.view;
	ShippingGroup model_1 = ((StatusItem) item).model;
	orderStatusView_1.setup(model_1);
	break;
            case 6:
	super.bind(item);
	StoreInfoItem storeInfoItem = (StoreInfoItem) item;
	StoreInfoView storeInfoView = (StoreInfoView) this.view;
	storeInfoView.bindStore(storeInfoItem.model);
	break;
            case 7:
	// Only a SupportItem gets click listeners here. For other items the two buttons keep any
	// listeners set earlier.
	ItemCardBinding binding_3 = (ItemCardBinding) this.view;
	super.bind(item);
	if (item instanceof SupportItem) {
		ButtonView jivoButton = (ButtonView) binding_3.first;
		// The first button runs onCallClicked through kind 3, and the second runs onWriteJivoChat
		// through kind 4.
		ItemClickListener listener_1 = new ItemClickListener(item, 3);
		jivoButton.setOnClickListener(listener_1);
		ButtonView emailButton = (ButtonView) binding_3.second;
		ItemClickListener listener_2 = new ItemClickListener(item, 4);
		emailButton.setOnClickListener(listener_2);
	}
	break;
            default:
	super.bind(item);
	// The item must be a CartTotalsItem. The divider visibilities are set after bindTotals, so
	// these values override whatever it set.
	PricesSummaryBinding binding_18 = (PricesSummaryBinding) this.view;
	TotalsPresentationModel model_15 = ((CartTotalsItem) item).model;
	SummaryBinder.bind(binding_18, model_15);
	binding_18.dividerTop.setVisibility(View.GONE);
	binding_18.dividerSum.setVisibility(View.VISIBLE);
	break;
        }
    
    }

}
