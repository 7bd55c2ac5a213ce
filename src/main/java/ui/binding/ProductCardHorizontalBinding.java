/*
 * ViewBinding shared by many layouts, keeping a root View, one Object child and a layoutType code
 * that decides how getRoot casts the root. bindProductCard wraps a ProductCardHorizontalView that
 * serves as both root and child (code 13). bindNotifications checks a layout's required IDs and
 * keeps only its notification icon (code 20). Several constructors fix their own code and keep
 * just one of the views they receive. inflate chains layout inflation into bindProductCard.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import ru.zenvenix.R;
import ru.zenvenix.ui.main.cart.screen.views.ProductCardHorizontalView;
import ru.zenvenix.ui.utils.design_components.button.ButtonView;
import ru.zenvenix.ui.utils.design_components.custom.DirectToCatalogView;

import feedback.ui.ComponentAdapter;

public final class ProductCardHorizontalBinding implements ViewBinding {
    // Selects which layout this binding wraps and so the type of its root view.
    public final int layoutType;
    public final Object child;
    public final View root;
    /**
     * A null rootView leads to throwNullPointer with the name "rootView". Otherwise the same view
     * fills both root and child, with code 13.
     */
    public static ProductCardHorizontalBinding bindProductCard(View rootView) {
        if (rootView != null) {
            // Both casts throw ClassCastException if the view is not a ProductCardHorizontalView.
            return new ProductCardHorizontalBinding(
                    13, (ProductCardHorizontalView) rootView, (ProductCardHorizontalView) rootView);
        }
        ComponentAdapter.throwNullPointer("rootView");
        return null;
    }
    @Override
    public final View getRoot() {
        // Codes outside 0–23 fall to the FrameLayout cast, as 21–23 do. Code 19 expects a
        // DirectToCatalogView and code 2 a LinearLayout, which are the roots accepted by the
        // constructors that fix those codes.
        switch (this.layoutType) {
            case 0:
                return (ConstraintLayout) this.root;
            case 1:
                return (ConstraintLayout) this.root;
            case 2:
                return (LinearLayout) this.root;
            case 3:
                return (LinearLayout) this.root;
            case 4:
                return (LinearLayoutCompat) this.root;
            case 5:
                return (WebView) this.root;
            case 6:
                return (HorizontalScrollView) this.root;
            case 7:
                return (CardView) this.root;
            case 8:
                return (ButtonView) this.root;
            case 9:
                return (LinearLayout) this.root;
            case 10:
                return (CardView) this.root;
            case 11:
                return (ConstraintLayout) this.root;
            case 12:
                return (ConstraintLayout) this.root;
            case 13:
                return (ProductCardHorizontalView) this.root;
            case 14:
                return (ConstraintLayout) this.root;
            case 15:
                return (ConstraintLayout) this.root;
            case 16:
                return (ChipGroup) this.root;
            case 17:
                return (FrameLayout) this.root;
            case 18:
                return (LinearLayout) this.root;
            case 19:
                return (DirectToCatalogView) this.root;
            case 20:
                return (LinearLayout) this.root;
            case 21:
                return (FrameLayout) this.root;
            case 22:
                return (FrameLayout) this.root;
            case 23:
                return (FrameLayout) this.root;
            default:
                return (FrameLayout) this.root;
        }
    }
    /**
     * Checks button_text, message_icon and notification_icon in order. The first two are only
     * required; the third becomes the child.
     */
    public static ProductCardHorizontalBinding bindNotifications(View rootView) {
        int id = R.id.button_text;
        TextView textView = (TextView) ViewFinder.find(rootView, id);
        if (textView != null) {
            id = R.id.message_icon;
            ImageView imageView = (ImageView) ViewFinder.find(rootView, id);
            if (imageView != null) {
                id = R.id.notification_icon;
                ImageView imageView2 = (ImageView) ViewFinder.find(rootView, id);
                if (imageView2 != null) {
                    // The root is cast to LinearLayout here, and getRoot casts code 20 to
                    // LinearLayout as well.
                    return new ProductCardHorizontalBinding(20, (LinearLayout) rootView, imageView2);
                }
            }
        }
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
    public static ProductCardHorizontalBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, the parent supplies only layout parameters and the view is not
        // added to it.
        View inflate = inflater.inflate(R.layout.item_product_card_horizontal, parent, false);
        return bindProductCard(inflate);
    }
    /**
     * The code is fixed at 19 and only the view and the button are kept. The image and both text
     * views are accepted but not stored.
     */
    public ProductCardHorizontalBinding(DirectToCatalogView view, ButtonView buttonView, ImageView imageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.layoutType = 19;
        this.root = view;
        this.child = buttonView;
    }
    /**
     * child is the TextView; the plain View argument is not stored.
     */
    public ProductCardHorizontalBinding(ViewGroup viewGroup, View view, TextView textView, int layoutType) {
        this.layoutType = layoutType;
        this.root = viewGroup;
        this.child = textView;
    }
    /**
     * The code is fixed at 2. root is the LinearLayout and child the button; both text views are
     * not stored.
     */
    public ProductCardHorizontalBinding(LinearLayout linearLayout, ButtonView buttonView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.layoutType = 2;
        this.root = linearLayout;
        this.child = buttonView;
    }
    /**
     * General form used by the factories: the code comes first, then root and child are stored as
     * given.
     */
    public ProductCardHorizontalBinding(int layoutType, View view, Object obj) {
        this.layoutType = layoutType;
        this.root = view;
        this.child = obj;
    }
}
