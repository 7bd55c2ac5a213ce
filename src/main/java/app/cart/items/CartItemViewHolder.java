/*
 * One holder class serves many cart row kinds. Each constructor stores a binding or a bare view
 * and fixes kind. bind switches on kind to cast that stored object and the CartItem to the
 * matching types. Every branch runs the base bind first for margins, padding and background. The
 * item's class must agree with the holder's kind, since a mismatch fails on a cast.
 */
package app.cart.items;

import app.ui.models.RowView;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import advertisement.args.ProductPresentationModel;

import app.datastore.KeystoreCleaner;
import app.state4.TextValue2;
import app.base.SummaryBinder;
import app.state4.UiUtils;
import checkout.totals.TotalsPresentationModel;
import shipping.ShippingGroup;


import ru.zenvenix.R;
import ru.zenvenix.ui.main.cart.screen.views.ProductCardHorizontalView;
import ru.zenvenix.ui.utils.design_components.button.ButtonView;
import ru.zenvenix.ui.utils.design_components.header.HeaderView;
import ru.zenvenix.ui.utils.design_components.notification.NotificationView;
import ru.zenvenix.ui.utils.design_components.telvoria_control.TelvoriaControlView;
import ru.zenvenix.ui.utils.design_components.status.StatusView;

import ui.binding.ButtonRowBinding;
import ui.binding.EmptyStateBinding;
import ui.binding.ItemCardBinding;
import ui.binding.PricesSummaryBinding;
import ui.binding.ProductCardHorizontalBinding;
import ui.binding.ProductDetailBinding;

public final class CartItemViewHolder extends BaseCartViewHolder {

    /**
     * Depending on the constructor, this holds a generated binding or a bare view, and bind casts
     * it back by kind.
     */
    @NonNull
    public final Object binding;
    /**
     * Values in bind (1 coupon and 7 row are in CartItemViewHolder.2.java, kept out): 0 button, 1 coupon, 2 empty cart, 3 header, 4 notification, 5 button row, 6
     * product card, 7 row, 8 telvoria control, 9 status, 10 totals. Any other value, 11 included,
     * binds offered products.
     */
    public final int kind;

    public CartItemViewHolder(@NonNull ButtonRowBinding binding) {
        super(binding.root);
        kind = 5;
        this.binding = binding;
    }

    public CartItemViewHolder(@NonNull HeaderView view) {
        super(view);
        kind = 3;
        this.binding = view;
    }

    public CartItemViewHolder(@NonNull PricesSummaryBinding binding) {
        super(binding.rootView);
        kind = 10;
        this.binding = binding;
    }

    public CartItemViewHolder(@NonNull ProductCardHorizontalBinding binding) {
        super((ProductCardHorizontalView) binding.root);
        kind = 6;
        this.binding = binding;
    }

    public CartItemViewHolder(@NonNull ItemCardBinding binding) {
        super((LinearLayout) binding.root);
        kind = 11;
        this.binding = binding;
    }

    public CartItemViewHolder(@NonNull EmptyStateBinding binding) {
        super((LinearLayout) binding.root);
        kind = 1;
        this.binding = binding;
    }

    /**
     * The byte only tells this constructor apart from the one above and is not stored. Here the
     * root is a ConstraintLayout rather than a LinearLayout, and kind is 2 instead of 1.
     */
    public CartItemViewHolder(@NonNull EmptyStateBinding binding, byte extra) {
        super((ConstraintLayout) binding.root);
        kind = 2;
        this.binding = binding;
    }

    /**
     * Only this constructor can produce kinds 0, 4, 7, 8 and 9, because every other constructor
     * fixes its own kind. The caller must pass a view whose class matches that kind's cast in
     * bind, for example a ButtonView for kind 0.
     */
    public CartItemViewHolder(@NonNull FrameLayout layout, @NonNull View view, int kind) {
        super(layout);
        this.kind = kind;
        this.binding = view;
    }

    @Override
    public final void bind(@NonNull CartItem item) {
        switch (kind) {
            case 0:
            {
                super.bind(item);
                // Kind 0 needs a ButtonView binding and a ButtonViewItem. The text is resolved
                // against this view's context, and the enabled state and click handler are copied
                // from the item on every bind, so a recycled button takes on the new item's
                // values.
                ButtonView button = (ButtonView) this.binding;

                ButtonViewItem buttonItem = (ButtonViewItem) item;
                TextValue2 textValue = buttonItem.getText();
                Context context = this.itemView.getContext();
                button.setText(textValue.resolve(context));

                boolean isEnabled = buttonItem.isEnabled();
                button.setEnabled(isEnabled);

                UiUtils.setClickListener(button, (kotlin.jvm.functions.Function0) buttonItem.getOnClickListener());
                break;
            }
            case 2:
            {
                super.bind(item);
                EmptyStateBlockItem blockItem = (EmptyStateBlockItem) item;

                EmptyStateBinding block = (EmptyStateBinding) this.binding;

                // As the casts require, the image goes into block.subtitle, the text into
                // block.title, and the button is block.icon. The image and title are fixed
                // resources, so the item only feeds the click action.
                ImageView imageView = (ImageView) block.subtitle;
                imageView.setImageResource(R.drawable.ic_empty_cart);

                AppCompatTextView textView = (AppCompatTextView) block.title;
                textView.setText(R.string.cart_empty_title);

                ButtonView buttonView = (ButtonView) block.icon;
                ClickAction clickAction = new ClickAction(item, 0);
                // 300L goes to the listener helper as its delay argument. ClickAction receives the
                // item with code 0, while the button-row case uses code 1.
                UiUtils.setClickListenerWithDelay(buttonView, 300L, clickAction);

                break;
            }
            case 3:
            {
                // The header, notification, row, telvoria control and status kinds all pass the
                // item's model straight to the view's own setup or bind method.
                super.bind(item);
                HeaderItem headerItem = (HeaderItem) item;

                HeaderView headerView = (HeaderView) this.binding;
                headerView.setup(headerItem.model);
                break;
            }
            case 4:
            {
                super.bind(item);

                NotificationView notificationView = (NotificationView) this.binding;
                NotificationItem notificationItem = (NotificationItem) item;
                notificationView.setup(notificationItem.model);
                break;
            }
            case 5:
            {
                super.bind(item);

                ButtonRowBinding buttonRowBinding = (ButtonRowBinding) this.binding;
                LinearLayout linearLayout = buttonRowBinding.root;
                // The whole row root is the click target, with the same 300L delay argument as the
                // empty-cart button.
                ClickAction clickAction = new ClickAction(item, 1);
                UiUtils.setClickListenerWithDelay(linearLayout, 300L, clickAction);
                break;
            }
            case 6:
            {
                super.bind(item);

                ProductCardItem cartItem = (ProductCardItem) item;
                ProductCardHorizontalBinding binding =
                        (ProductCardHorizontalBinding) this.binding;
                // binding.child must be the ProductCardHorizontalView that receives the product
                // data.
                ProductCardHorizontalView productCardView =
                        (ProductCardHorizontalView) binding.child;

                productCardView.setProduct(cartItem.getData());

                break;
            }
            case 7:
            {
                super.bind(item);
                RowView rowView = (RowView) this.binding;
                RowItem rowItem = (RowItem) item;
                rowView.setup(rowItem.model);
                break;
            }
            case 8:
            {
                super.bind(item);

                TelvoriaControlItem telvoriaControlItem = (TelvoriaControlItem) item;
                TelvoriaControlView telvoriaControlView = (TelvoriaControlView) this.binding;
                telvoriaControlView.bind(telvoriaControlItem.model);
                break;
            }
            case 9:
            {
                super.bind(item);

                StatusView statusView = (StatusView) this.binding;
                StatusItem statusItem = (StatusItem) item;
                ShippingGroup shippingGroup = statusItem.model;
                statusView.setup(shippingGroup);
                break;
            }
            case 10:
            {
                super.bind(item);
                PricesSummaryBinding binding =
                        (PricesSummaryBinding) this.binding;
                CartTotalsItem cartItem = (CartTotalsItem) item;
                TotalsPresentationModel model = cartItem.model;
                SummaryBinder.bind(binding, model);
                // The dividers are set after SummaryBinder.bind, so these visibilities are the
                // final ones: the top divider is shown and the sum divider is gone, which also
                // removes its space.
                View dividerTop = binding.dividerTop;
                dividerTop.setVisibility(View.VISIBLE);
                View dividerSum = binding.dividerSum;
                dividerSum.setVisibility(View.GONE);
                break;
            }
            default:
            {
                super.bind(item);
                OfferedProductsItem productsItem = (OfferedProductsItem) item;

                ItemCardBinding itemCardBinding = (ItemCardBinding) this.binding;

                ProductDetailBinding leftProductBinding =
                        (ProductDetailBinding) itemCardBinding.first;

                ProductDetailBinding rightProductBinding =
                        (ProductDetailBinding) itemCardBinding.second;

                // The left product is always bound, and the right one only when the item has it.
                KeystoreCleaner.INSTANCE.bindProductDetail(leftProductBinding, productsItem.getLeftProduct());

                ProductPresentationModel rightProduct = productsItem.getRightProduct();
                if (rightProduct != null) {
                    KeystoreCleaner.INSTANCE.bindProductDetail(rightProductBinding, rightProduct);
                }

                // INVISIBLE keeps the right card's space in the layout, unlike GONE. With no right
                // product, the right binding keeps whatever an earlier bind put there, but it is
                // not shown.
                MaterialCardView productCardView =
                        (MaterialCardView) rightProductBinding.root;
                int visibility = rightProduct != null ? View.VISIBLE : View.INVISIBLE;
                productCardView.setVisibility(visibility);
                break;
            }
        }
    }
}
