/*
 * Lets many layouts share one class. The six view slots are typed View or Object, each constructor
 * decides which real view lands in which slot, and variant tells getRoot what class to cast root
 * to. inflate builds an order card from item_order as variant 8, and bind builds variant 0 and
 * also fills the extra named fields. Both check required children in order and pass the first
 * missing id's resource name to Failures.raise. Field names fit the order card; in other variants
 * the same slots hold other views, such as a LinearLayout in tvSum for variant 1.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import errors.Failures;
import views.ViewFinder;
import ru.zenvenix.R;
import ru.zenvenix.ui.utils.design_components.button.ButtonView;
import ru.zenvenix.ui.utils.design_components.notification.NotificationView;
import ru.zenvenix.ui.utils.design_components.order_status.OrderStatusView;
import ru.zenvenix.ui.utils.design_components.price.PriceView;
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView;

public final class ItemOrderBinding implements ViewBinding {

    // Layout this binding was created for; decides the type of the root view.
    public final int variant;
    public final ViewGroup root;
    public final View divider;
    public final View orderStatus;
    public final View tvAddress;
    /**
     * Typed Object because the general constructor accepts any value here; callers must cast to
     * the class their variant stores.
     */
    public final Object tvOrderNumber;
    public final Object tvSum;
    // Views of bottom_sheet_referral_info, set only by bind.
    public TextView title;
    public TextView description;
    public TextView conditionsTitle;
    public LinearLayout conditionsContainer;
    public ButtonView button;

    /**
     * Fixes variant 1, a ScrollView root. The button goes to orderStatus, the LinearLayout to
     * tvSum and the image to divider.
     */
    public ItemOrderBinding(ScrollView scrollView, ButtonView buttonView, AppCompatTextView tvAddress, LinearLayout linearLayout, AppCompatTextView tvOrderNumber, AppCompatImageView appCompatImageView) {
        this.variant = 1;
        this.root = scrollView;
        this.orderStatus = buttonView;
        this.tvAddress = tvAddress;
        this.tvSum = linearLayout;
        this.tvOrderNumber = tvOrderNumber;
        this.divider = appCompatImageView;
    }

    /**
     * Inflates item_order without attaching. Lookups run order_status, tv_address,
     * tv_order_number, tv_sum and v_divider, with id updated before each so a failure names the
     * absent view. The argument types match only the CardView constructor that sets variant 8,
     * which getRoot casts back to CardView.
     */
    public static ItemOrderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_order, viewGroup, false);
        int id = R.id.order_status;
        OrderStatusView orderStatusView = (OrderStatusView) ViewFinder.findChildViewById(inflate, id);
        if (orderStatusView != null) {
            id = R.id.tv_address;
            AppCompatTextView tvAddress = (AppCompatTextView) ViewFinder.findChildViewById(inflate, id);
            if (tvAddress != null) {
                id = R.id.tv_order_number;
                AppCompatTextView tvOrderNumber = (AppCompatTextView) ViewFinder.findChildViewById(inflate, id);
                if (tvOrderNumber != null) {
                    id = R.id.tv_sum;
                    TextView textView = (TextView) ViewFinder.findChildViewById(inflate, id);
                    if (textView != null) {
                        id = R.id.v_divider;
                        View vDivider = ViewFinder.findChildViewById(inflate, id);
                        if (vDivider != null) {
                            return new ItemOrderBinding((CardView) inflate, orderStatusView, tvAddress, tvOrderNumber, textView, vDivider);
                        }
                    }
                }
            }
        }
        Failures.raise("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Binds an inflated bottom_sheet_referral_info (a ScrollView root, so variant 0); the same
     * id-by-id check as inflate.
     */
    public static ItemOrderBinding bind(View view) {
        // Each later lookup assigns id inside its argument, so id always names the latest lookup
        // for the failure message.
        int id = R.id.title;
        TextView title = ViewFinder.findChildViewById(view, id);
        if (title != null) {
            TextView description = ViewFinder.findChildViewById(view, id = R.id.description);
            if (description != null) {
                TextView conditionsTitle = ViewFinder.findChildViewById(view, id = R.id.conditions_title);
                if (conditionsTitle != null) {
                    LinearLayout conditionsContainer = ViewFinder.findChildViewById(view, id = R.id.conditions_container);
                    if (conditionsContainer != null) {
                        ButtonView button = ViewFinder.findChildViewById(view, id = R.id.button);
                        if (button != null) {
                            // The general constructor stores button in orderStatus,
                            // conditionsContainer in tvSum, title in tvAddress, description in
                            // tvOrderNumber and conditionsTitle in divider. The named fields below
                            // are then filled with the same views.
                            ItemOrderBinding binding = new ItemOrderBinding((ScrollView) view, button, conditionsContainer, title, description, conditionsTitle, 0);
                            binding.title = title;
                            binding.description = description;
                            binding.conditionsTitle = conditionsTitle;
                            binding.conditionsContainer = conditionsContainer;
                            binding.button = button;
                            return binding;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null.
        Failures.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final View getRoot() {
        // Variants 0 and 1 cast to ScrollView; 2, 3 and 10 to LinearLayout; 4 to FrameLayout; 5
        // and 9 to ConstraintLayout; 6 to 8 to CardView; 11 to NotificationView; any other value
        // to ToolbarView. A root that does not match its variant throws ClassCastException.
        switch (this.variant) {
            case 0:
                return (ScrollView) this.root;
            case 1:
                return (ScrollView) this.root;
            case 2:
                return (LinearLayout) this.root;
            case 3:
                return (LinearLayout) this.root;
            case 4:
                return (FrameLayout) this.root;
            case 5:
                return (ConstraintLayout) this.root;
            case 6:
                return (CardView) this.root;
            case 7:
                return (CardView) this.root;
            case 8:
                return (CardView) this.root;
            case 9:
                return (ConstraintLayout) this.root;
            case 10:
                return (LinearLayout) this.root;
            case 11:
                return (NotificationView) this.root;
            default:
                return (ToolbarView) this.root;
        }
    }

    /**
     * Variant 8, used by inflate; here each view goes to the field of its own name.
     */
    public ItemOrderBinding(CardView cardView, OrderStatusView orderStatusView, AppCompatTextView tvAddress, AppCompatTextView tvOrderNumber, TextView textView, View view) {
        this.variant = 8;
        this.root = cardView;
        this.orderStatus = orderStatusView;
        this.tvAddress = tvAddress;
        this.tvOrderNumber = tvOrderNumber;
        this.tvSum = textView;
        this.divider = view;
    }

    /**
     * Variant 9 puts a plain View in orderStatus, an ImageView in tvSum, an image in divider, a
     * PriceView in tvOrderNumber and a text view in tvAddress. root must be a ConstraintLayout.
     */
    public ItemOrderBinding(ConstraintLayout constraintLayout, View view, ImageView imageView, AppCompatImageView appCompatImageView, PriceView priceView, AppCompatTextView appCompatTextView) {
        this.variant = 9;
        this.root = constraintLayout;
        this.orderStatus = view;
        this.tvSum = imageView;
        this.divider = appCompatImageView;
        this.tvOrderNumber = priceView;
        this.tvAddress = appCompatTextView;
    }

    /**
     * The caller supplies the variant, and root is only typed ViewGroup, so the variant must match
     * root's real class or getRoot throws.
     */
    public ItemOrderBinding(ViewGroup viewGroup, AppCompatTextView tvAddress, AppCompatImageView divider, AppCompatImageView orderStatus, AppCompatTextView tvOrderNumber, AppCompatTextView tvSum, int variant) {
        this.variant = variant;
        this.root = viewGroup;
        this.tvAddress = tvAddress;
        this.divider = divider;
        this.orderStatus = orderStatus;
        this.tvOrderNumber = tvOrderNumber;
        this.tvSum = tvSum;
    }

    /**
     * The most general form: the Object parameters let tvSum and tvOrderNumber take any value.
     * bind uses this one.
     */
    public ItemOrderBinding(ViewGroup viewGroup, View orderStatus, Object tvSum, View tvAddress, Object tvOrderNumber, View divider, int variant) {
        this.variant = variant;
        this.root = viewGroup;
        this.orderStatus = orderStatus;
        this.tvSum = tvSum;
        this.tvAddress = tvAddress;
        this.tvOrderNumber = tvOrderNumber;
        this.divider = divider;
    }

    /**
     * Variant 6, a CardView root: the two images go to divider and orderStatus and the TextView to
     * tvSum.
     */
    public ItemOrderBinding(CardView cardView, AppCompatImageView divider, AppCompatImageView orderStatus, TextView textView, AppCompatTextView tvAddress, AppCompatTextView tvOrderNumber) {
        this.variant = 6;
        this.root = cardView;
        this.divider = divider;
        this.orderStatus = orderStatus;
        this.tvSum = textView;
        this.tvAddress = tvAddress;
        this.tvOrderNumber = tvOrderNumber;
    }
}
