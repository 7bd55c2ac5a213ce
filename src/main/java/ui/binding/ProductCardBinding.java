/*
 * Lets several card layouts share one binding type. Seven slots typed View, ViewGroup or Object
 * are filled differently by each constructor, and variant tells getRoot how to cast root. No
 * lookups happen here; the caller passes every view.
 */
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

public final class ProductCardBinding implements ViewBinding {

    // Layout this binding was created for; decides the type of the root view.
    public final int variant;
    public final View card;
    public final View content;
    public final View image;
    public final View labels;
    public final View price;
    public final ViewGroup root;
    public final Object extra;

    /**
     * Variant 0: the two ButtonViews go to card and labels, the two images to content and image,
     * and the text views to price and extra.
     */
    public ProductCardBinding(ConstraintLayout root, ButtonView card, ImageView content, ButtonView labels, TextView price, ImageView image, TextView extra) {
        this.variant = 0;
        this.root = root;
        this.card = card;
        this.content = content;
        this.labels = labels;
        this.price = price;
        this.image = image;
        this.extra = extra;
    }

    @Override
    public final View getRoot() {
        // Variants 0 to 2 cast to ConstraintLayout, 3 to ProductCardBundlesView, 4 to
        // ProfileBonusCardView, and any other value, including 5, to ConstraintLayout. A mismatch
        // throws ClassCastException.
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
     * The caller picks the variant; price must be a ViewGroup here, whereas other constructors put
     * a TextView there.
     */
    public ProductCardBinding(ViewGroup root, View card, View labels, View content, View image, ViewGroup price, Object extra, int variant) {
        this.variant = variant;
        this.root = root;
        this.card = card;
        this.labels = labels;
        this.content = content;
        this.image = image;
        this.price = price;
        this.extra = extra;
    }

    /**
     * Variant 2: price, extra, card and labels are text views, and content and image are images.
     */
    public ProductCardBinding(ConstraintLayout root, TextView price, ImageView content, TextView extra, TextView card, ImageView image, TextView labels) {
        this.variant = 2;
        this.root = root;
        this.price = price;
        this.content = content;
        this.extra = extra;
        this.card = card;
        this.image = image;
        this.labels = labels;
    }

    /**
     * Variant 5: card is a MaterialCardView, content a nested ConstraintLayout and extra an
     * AppCompatImageView. getRoot reaches this variant through its default branch.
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
