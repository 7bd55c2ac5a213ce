/*
 * ViewBinding shared by many item layouts, holding a root View, two Object slots (first, second)
 * and a layoutType code. Static factories inflate or take a view, look up required children by ID
 * through ViewFinder, and wrap them. Some slots hold nested bindings (MultiLayoutBinding,
 * ProductDetailBinding) rather than views. A missing child makes the factory pass its resource
 * name to ComponentAdapter.throwNullPointer. getRoot casts the root per code, so the code must
 * match the root's class.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import ru.zenvenix.R;
import ru.zenvenix.ui.utils.design_components.button.ButtonWithIconView;
import ru.zenvenix.ui.utils.design_components.button.CounterButtonSView;
import ru.zenvenix.ui.utils.design_components.button.IconButtonView;

import feedback.ui.ComponentAdapter;

public final class ItemCardBinding implements ViewBinding {
    // Selects which layout this binding wraps and so the type of its root view.
    public final int layoutType;
    public final Object first;
    public final View root;
    public final Object second;
    /**
     * Requires checkbox, then tv_medicine. The slots are first=checkbox and second=text view, with
     * code 17, which getRoot reads as ConstraintLayout. The root cast runs only after the checkbox
     * is found, so a missing checkbox is reported before a wrong root type is detected.
     */
    public static ItemCardBinding bindCheckbox(View view) {
        int i = R.id.checkbox;
        CheckBox checkBox = (CheckBox) ViewFinder.find(view, i);
        if (checkBox != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = R.id.tv_medicine;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.find(view, i);
            if (appCompatTextView != null) {
                return new ItemCardBinding(constraintLayout, checkBox, appCompatTextView, 17);
            }
        }
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
    /** Type 9 (the store selection map): the map view. */
    public final Object getMapWindow() {
        // There is no layoutType check. For any code other than 9 this returns whatever first
        // holds, such as the CheckBox for code 17.
        return this.first;
    }

    /** Type 9: the map's zoom controls (map_zoom_controls in the root). */
    public final Object getThird() {
        // The view is looked up on every call, not cached. findViewById returns null if the root
        // has no map_zoom_controls descendant.
        return this.root.findViewById(R.id.map_zoom_controls);
    }

    @Override
    public final View getRoot() {
        // Code 26 returns the root uncast, and any code outside 0–28 is cast to
        // CounterButtonSView. For example, bindMask uses 12 (FrameLayout), inflateStore 20
        // (FrameLayout) and inflateVerticalTwoSection 21 (LinearLayout).
        switch (this.layoutType) {
            case 0:
                return (FrameLayout) this.root;
            case 1:
                return (LinearLayoutCompat) this.root;
            case 2:
                return (LinearLayout) this.root;
            case 3:
                return (LinearLayoutCompat) this.root;
            case 4:
                return (LinearLayout) this.root;
            case 5:
                return (LinearLayoutCompat) this.root;
            case 6:
                return (LinearLayout) this.root;
            case 7:
                return (ConstraintLayout) this.root;
            case 8:
                return (FrameLayout) this.root;
            case 9:
                return (FrameLayout) this.root;
            case 10:
                return (IconButtonView) this.root;
            case 11:
                return (ConstraintLayout) this.root;
            case 12:
                return (FrameLayout) this.root;
            case 13:
                return (ConstraintLayout) this.root;
            case 14:
                return (ConstraintLayout) this.root;
            case 15:
                return (LinearLayout) this.root;
            case 16:
                return (LinearLayout) this.root;
            case 17:
                return (ConstraintLayout) this.root;
            case 18:
                return (LinearLayout) this.root;
            case 19:
                return (ConstraintLayout) this.root;
            case 20:
                return (FrameLayout) this.root;
            case 21:
                return (LinearLayout) this.root;
            case 22:
                return (LinearLayout) this.root;
            case 23:
                return (ConstraintLayout) this.root;
            case 24:
                return (ConstraintLayout) this.root;
            case 25:
                return (ConstraintLayout) this.root;
            case 26:
                return this.root;
            case 27:
                return (LinearLayoutCompat) this.root;
            case 28:
                return (ButtonWithIconView) this.root;
            default:
                return (CounterButtonSView) this.root;
        }
    }
    /**
     * Requires mask (a CardView) and tv_code. The slots are first=card and second=text view, with
     * code 12. i2 follows the ID being checked, so the message names the missing one.
     */
    public static ItemCardBinding bindMask(View view) {
        int i = R.id.mask;
        CardView cardView = (CardView) ViewFinder.find(view, i);
        int i2 = i;
        if (cardView != null) {
            i2 = R.id.tv_code;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.find(view, i2);
            if (appCompatTextView != null) {
                return new ItemCardBinding((FrameLayout) view, cardView, appCompatTextView, 12);
            }
        }
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
        return null;
    }
    public static ItemCardBinding inflateStore(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated with attachToRoot false, so the returned root has no parent yet.
        View inflate = layoutInflater.inflate(R.layout.item_product_card_store, viewGroup, false);
        int i = R.id.product_card;
        View productCardView = ViewFinder.find(inflate, i);
        int i2 = i;
        if (productCardView != null) {
            // The product_card child is wrapped by MultiLayoutBinding.bindProduct before
            // top_divider is looked up. first holds that nested binding and second holds the
            // divider view.
            MultiLayoutBinding create = MultiLayoutBinding.bindProduct(productCardView);
            i2 = R.id.top_divider;
            View topDivider = ViewFinder.find(inflate, i2);
            if (topDivider != null) {
                return new ItemCardBinding((FrameLayout) inflate, create, topDivider, 20);
            }
        }
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        return null;
    }
    public static ItemCardBinding inflateVerticalTwoSection(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Same pattern as inflateStore. It inflates unattached, then requires the left and right
        // children.
        View inflate = layoutInflater.inflate(R.layout.item_product_card_vertical_two_section, viewGroup, false);
        int i = R.id.left;
        View leftView = ViewFinder.find(inflate, i);
        int i2 = i;
        if (leftView != null) {
            // The left side is wrapped in its own ProductDetailBinding before the right child is
            // looked up, so the left binding is built even when right turns out to be missing.
            ProductDetailBinding leftBinding = ProductDetailBinding.bind(leftView);
            i2 = R.id.right;
            View rightView = ViewFinder.find(inflate, i2);
            if (rightView != null) {
                ProductDetailBinding rightBinding = ProductDetailBinding.bind(rightView);
                // Both slots hold ProductDetailBinding objects, not views. Code 21 makes getRoot
                // cast to LinearLayout, matching the cast here.
                return new ItemCardBinding((LinearLayout) inflate, leftBinding, rightBinding, 21);
            }
        }
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        return null;
    }
    /**
     * Values are stored as given, with no check that layoutType matches the root's class; getRoot
     * relies on that match.
     */
    public ItemCardBinding(View view, Object first, Object second, int layoutType) {
        this.layoutType = layoutType;
        this.root = view;
        this.first = first;
        this.second = second;
    }
}
