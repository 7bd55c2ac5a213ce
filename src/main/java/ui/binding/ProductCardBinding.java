package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import ru.zenvenix.ui.main.cart.screen.views.ProductCardBundlesView;
import ru.zenvenix.ui.utils.design_components.button.ButtonView;
import ru.zenvenix.ui.utils.design_components.profile_bonus_card_view.ProfileBonusCardView;

/**
 * Shared by several layouts. The variant chosen at construction sets the root cast in getRoot, and
 * field names match only some of them.
 */
public final class ProductCardBinding implements ViewBinding {

    // Layout this binding was created for; decides the type of the root view.
    public final int variant;
    public final View card;
    public final View content;
    public final View image;
    public final View labels;
    public final View price;
    public final ViewGroup root;
    /**
     * Object because one constructor accepts an arbitrary value here; the others store a TextView
     * or an image view.
     */
    public final Object extra;

    /**
     * Variant 0 needs a ConstraintLayout root. card and labels both hold ButtonViews.
     */
    public ProductCardBinding(ConstraintLayout constraintLayout, ButtonView buttonView, ImageView imageView, ButtonView buttonView2, TextView textView, ImageView imageView2, TextView textView2) {
        this.variant = 0;
        this.root = constraintLayout;
        this.card = buttonView;
        this.content = imageView;
        this.labels = buttonView2;
        this.price = textView;
        this.image = imageView2;
        this.extra = textView2;
    }

    @Override
    public final View getRoot() {
        // Variants 3 and 4 need custom root types. Variant 5 and any other value use the default
        // ConstraintLayout cast.
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.root;
            case 1:
                return (ConstraintLayout) this.root;
            case 2:
                return (ConstraintLayout) this.root;
            case 3:
                return (ProductCardBundlesView) this.root;
            case 4:
                return (ProfileBonusCardView) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }

    /**
     * The caller supplies variant. For example, a plain ConstraintLayout passed with variant 3
     * fails only when getRoot runs. price holds a ViewGroup here.
     */
    public ProductCardBinding(ViewGroup viewGroup, View view, View view2, View view3, View view4, ViewGroup viewGroup2, Object obj, int variant) {
        this.variant = variant;
        this.root = viewGroup;
        this.card = view;
        this.labels = view2;
        this.content = view3;
        this.image = view4;
        this.price = viewGroup2;
        this.extra = obj;
    }

    /**
     * Variant 2: price, card and labels hold TextViews, and extra holds one too.
     */
    public ProductCardBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView, TextView textView2, TextView textView3, ImageView imageView2, TextView textView4) {
        this.variant = 2;
        this.root = constraintLayout;
        this.price = textView;
        this.content = imageView;
        this.extra = textView2;
        this.card = textView3;
        this.image = imageView2;
        this.labels = textView4;
    }

    /**
     * Variant 5 has no case of its own and goes through the default ConstraintLayout cast.
     */
    public ProductCardBinding(ConstraintLayout constraintLayout, MaterialCardView materialCardView, LinearLayout linearLayout, TextView textView, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2) {
        this.variant = 5;
        this.root = constraintLayout;
        this.card = materialCardView;
        this.labels = linearLayout;
        this.price = textView;
        this.content = constraintLayout2;
        this.image = appCompatImageView;
        this.extra = appCompatImageView2;
    }
}
