package app.cart.items;

// The rest of CartItemViewHolder (this file is on out-of-build.txt): the bind branches whose classes are
// out: 1 coupon (CouponItem waits for app.paging.DispatchLambda; LambdaDispatcher kind 1 is in
// its .2). It goes back into CartItemViewHolder.bind when its classes come in.

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.dispatch3.LambdaDispatcher;
import app.state4.UiUtils;
import ru.zenvenix.R.drawable;
import ru.zenvenix.R.string;
import ui.binding.EmptyStateBinding;

public final class CartItemViewHolder extends BaseCartViewHolder {
    public final void bind(CartItem item) {
        switch (kind) {
            case 1:
            {
                EmptyStateBinding emptyStateBinding = (EmptyStateBinding) this.binding;
                // Items that are not coupons get only the base layout handling.
                super.bind(item);

                if (item instanceof CouponItem) {
                    TextView subtitle = (TextView) emptyStateBinding.subtitle;
                    CouponItem couponItem = (CouponItem) item;
                    UiUtils.setTextFromProvider(subtitle, couponItem.label);

                    // In the nested binding, subtitle holds the coupon title, icon the subtitle
                    // and title the switch.
                    EmptyStateBinding couponBinding =
                            (EmptyStateBinding) emptyStateBinding.icon;
                    TextView txtCouponTitle = (TextView) couponBinding.subtitle;
                    TextView txtCouponSubtitle = (TextView) couponBinding.icon;
                    SwitchCompat switchCompat = (SwitchCompat) couponBinding.title;

                    UiUtils.setTextFromProvider(txtCouponTitle, couponItem.title);
                    UiUtils.setTextFromProvider(txtCouponSubtitle, couponItem.subtitle);

                    boolean switcherValue = couponItem.switcherValue;
                    switchCompat.setChecked(switcherValue);
                    LambdaDispatcher onClickListener = new LambdaDispatcher(1, item, couponBinding);

                    // Clicks on the switch go through a 300 ms delayed listener that holds the
                    // item and the nested binding.
                    UiUtils.setClickListenerWithDelay(switchCompat, 300L, onClickListener);

                    ConstraintLayout rootContainer =
                            (ConstraintLayout) couponBinding.root;

                    // Read after setChecked, so the background matches switcherValue at bind time.
                    int backgroundResId =
                            switchCompat.isChecked() ? R.drawable.bg_coupon_checked : R.drawable.bg_coupon_unchecked;
                    rootContainer.setBackgroundResource(backgroundResId);

                    View lineSeparator = (View) emptyStateBinding.title;

                    boolean showDivider = couponItem.showDivider;
                    // INVISIBLE keeps the separator's space, so the row does not shift when
                    // showDivider changes.
                    int visibility = showDivider ? View.VISIBLE : View.INVISIBLE;

                    lineSeparator.setVisibility(visibility);
                }
                break;
            }
        }
    }
}
