/*
 * Serves two layouts. bind builds a product card from an existing MaterialCardView as variant 1.
 * The fourteen-argument constructor builds a SwipeRefreshLayout screen as variant 0. bind walks
 * fourteen child ids in a fixed order and keeps twelve of them; it only checks that cardView3 and
 * lay_discount_bonus exist. The first missing id is reported by resource name through
 * ComponentAdapter.throwNullPointer. Field names fit the card; in variant 0 the same fields hold
 * list and text views, and two nested binding objects sit in the Object fields.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import feedback.ui.ComponentAdapter;
import androidx.viewbinding.ViewBindings;
import ru.zenvenix.R;
import ru.zenvenix.ui.utils.design_components.button.ButtonView;
import ru.zenvenix.ui.utils.design_components.button.CounterButtonSView;
import ru.zenvenix.ui.utils.design_components.label.BonusView;
import ru.zenvenix.ui.utils.design_components.price.PriceView;

public final class ProductDetailBinding implements ViewBinding {

    // Layout this binding was created for; decides the type of the root view.
    public final int variant;
    public final AppCompatTextView bonuses;
    public final View btnBuyInOneClick;
    public final ConstraintLayout rootLayout;
    public final ViewGroup root;
    /**
     * Typed Object because variant 1 stores a CounterButtonSView here and variant 0 a
     * CardItemBinding. btnReplaceOnBundle likewise holds a ButtonView or an EmptyStateBinding.
     */
    public final Object addToCart;
    public final Object btnReplaceOnBundle;
    public final AppCompatTextView tvDiscount;
    public final AppCompatTextView tvHit;
    public final AppCompatTextView tvPrescription;
    public final TextView tvTitle;
    public final LinearLayout labels;
    public final View image;
    public final ViewGroup priceView;

    /**
     * view is cast to MaterialCardView only after the first three lookups succeed, so an absent
     * early child is reported before a wrong root class is noticed. id is set before each lookup;
     * if lay_labels is absent, the message names lay_labels.
     */
    public static ProductDetailBinding bind(View view) {
        int id = R.id.btn_buy_in_one_click;
        ButtonView btnBuyInOneClick = (ButtonView) ViewBindings.findChildViewById(view, id);
        if (btnBuyInOneClick != null) {
            id = R.id.btn_replace_on_bundle;
            ButtonView btnReplaceOnBundle = (ButtonView) ViewBindings.findChildViewById(view, id);
            if (btnReplaceOnBundle != null) {
                id = R.id.cardView3;
                // cardView3 only has to exist; the found view is dropped.
                if (((CardView) ViewBindings.findChildViewById(view, id)) != null) {
                    MaterialCardView materialCardView = (MaterialCardView) view;
                    id = R.id.iv_product;
                    AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (image != null) {
                        id = R.id.lay_discount_bonus;
                        // lay_discount_bonus is checked the same way and not stored.
                        if (((LinearLayout) ViewBindings.findChildViewById(view, id)) != null) {
                            id = R.id.lay_labels;
                            LinearLayout labels = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (labels != null) {
                                id = R.id.lay_root;
                                ConstraintLayout rootLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                if (rootLayout != null) {
                                    id = R.id.price_view;
                                    PriceView priceView = (PriceView) ViewBindings.findChildViewById(view, id);
                                    if (priceView != null) {
                                        id = R.id.tv_add_to_cart;
                                        CounterButtonSView addToCart = (CounterButtonSView) ViewBindings.findChildViewById(view, id);
                                        if (addToCart != null) {
                                            id = R.id.tv_bonuses;
                                            BonusView bonuses = (BonusView) ViewBindings.findChildViewById(view, id);
                                            if (bonuses != null) {
                                                id = R.id.tv_discount;
                                                AppCompatTextView tvDiscount = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                if (tvDiscount != null) {
                                                    id = R.id.tv_hit;
                                                    AppCompatTextView tvHit = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                    if (tvHit != null) {
                                                        id = R.id.tv_prescription;
                                                        AppCompatTextView tvPrescription = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                        if (tvPrescription != null) {
                                                            id = R.id.tv_title;
                                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (tvTitle != null) {
                                                                // The argument order matches the thirteen-parameter
                                                                // constructor, which fixes variant 1.
                                                                return new ProductDetailBinding(materialCardView, btnBuyInOneClick, btnReplaceOnBundle, image, labels, rootLayout, priceView, addToCart, bonuses, tvDiscount, tvHit, tvPrescription, tvTitle);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the fourteen lookups returns null.
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final View getRoot() {
        // Variant 0 casts root to SwipeRefreshLayout; every other value, including 1 from bind,
        // casts to MaterialCardView.
        switch (this.variant) {
            case 0:
                return (SwipeRefreshLayout) this.root;
            default:
                return (MaterialCardView) this.root;
        }
    }

    /**
     * Variant 1, used by bind; each view goes to the field of the same name.
     */
    public ProductDetailBinding(MaterialCardView materialCardView, ButtonView buttonView, ButtonView buttonView2, AppCompatImageView appCompatImageView, LinearLayout linearLayout, ConstraintLayout constraintLayout, PriceView priceView, CounterButtonSView counterButtonSView, BonusView bonusView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, TextView textView) {
        this.variant = 1;
        this.root = materialCardView;
        this.btnBuyInOneClick = buttonView;
        this.btnReplaceOnBundle = buttonView2;
        this.image = appCompatImageView;
        this.labels = linearLayout;
        this.rootLayout = constraintLayout;
        this.priceView = priceView;
        this.addToCart = counterButtonSView;
        this.bonuses = bonusView;
        this.tvDiscount = appCompatTextView;
        this.tvHit = appCompatTextView2;
        this.tvPrescription = appCompatTextView3;
        this.tvTitle = textView;
    }

    /**
     * Variant 0: root and btnBuyInOneClick are SwipeRefreshLayouts, and image and priceView are
     * RecyclerViews. The five text views fill tvDiscount, tvHit, tvPrescription, bonuses and
     * tvTitle in that order.
     */
    public ProductDetailBinding(SwipeRefreshLayout swipeRefreshLayout, EmptyStateBinding emptyStateBinding, ConstraintLayout constraintLayout, FrameLayout frameLayout, LinearLayout linearLayout, RecyclerView recyclerView, RecyclerView recyclerView2, SwipeRefreshLayout swipeRefreshLayout2, CardItemBinding cardItemBinding, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5) {
        this.variant = 0;
        this.root = swipeRefreshLayout;
        this.btnReplaceOnBundle = emptyStateBinding;
        this.rootLayout = constraintLayout;
        this.labels = linearLayout;
        this.image = recyclerView;
        this.priceView = recyclerView2;
        this.btnBuyInOneClick = swipeRefreshLayout2;
        this.addToCart = cardItemBinding;
        this.tvDiscount = appCompatTextView;
        this.tvHit = appCompatTextView2;
        this.tvPrescription = appCompatTextView3;
        this.bonuses = appCompatTextView4;
        this.tvTitle = appCompatTextView5;
    }
}
