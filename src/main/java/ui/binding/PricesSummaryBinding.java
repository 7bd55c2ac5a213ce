package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import feedback.ui.ComponentAdapter;
import views.ViewFinder;
import ru.zenvenix.R;
import ru.zenvenix.ui.utils.design_components.label.BonusView;

/**
 * Binding for R.layout.layout_prices_summary. It is built only by inflate, which requires every
 * child view listed there.
 */
public final class PricesSummaryBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final LinearLayout discountsContainer;
    public final View dividerSum;
    public final View dividerTop;
    public final AppCompatImageView bonusInfoIcon;
    public final LinearLayout bonusLayout;
    public final LinearLayout deliveryLayout;
    public final LinearLayout productsSummaryLayout;
    public final View priceOldLine;
    public final View spacer;
    public final AppCompatTextView bonusInfoText;
    public final BonusView bonusesView;
    public final AppCompatTextView deliveryText;
    public final AppCompatTextView priceOldText;
    public final AppCompatTextView productCountText;
    public final AppCompatTextView productsSummaryPriceText;
    public final AppCompatTextView summaryPriceText;
    public final AppCompatTextView withDeliveryText;

    /**
     * Inflates with attachToRoot false. viewGroup only supplies layout params, so the caller must
     * add getRoot() to a parent itself.
     */
    public static PricesSummaryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.layout_prices_summary, viewGroup, false);
        // id always holds the id currently being looked up. When a lookup returns null, the error
        // message names the first missing view in this fixed order.
        int id = R.id.discounts_container;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.find(inflate, id);
        if (linearLayout != null) {
            id = R.id.divider_sum;
            View view = ViewFinder.find(inflate, id);
            if (view != null) {
                id = R.id.divider_top;
                View view2 = ViewFinder.find(inflate, id);
                if (view2 != null) {
                    id = R.id.iv_bonus_info;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.find(inflate, id);
                    if (appCompatImageView != null) {
                        id = R.id.lay_bonus;
                        LinearLayout linearLayout2 = (LinearLayout) ViewFinder.find(inflate, id);
                        if (linearLayout2 != null) {
                            id = R.id.lay_delivery;
                            LinearLayout linearLayout3 = (LinearLayout) ViewFinder.find(inflate, id);
                            if (linearLayout3 != null) {
                                id = R.id.lay_products_summary;
                                LinearLayout linearLayout4 = (LinearLayout) ViewFinder.find(inflate, id);
                                if (linearLayout4 != null) {
                                    // lay_summary must exist but is not kept in the binding.
                                    id = R.id.lay_summary;
                                    if ((LinearLayout) ViewFinder.find(inflate, id) != null) {
                                        id = R.id.line_price_old;
                                        View view3 = ViewFinder.find(inflate, id);
                                        if (view3 != null) {
                                            id = R.id.spacer;
                                            View view4 = ViewFinder.find(inflate, id);
                                            if (view4 != null) {
                                                id = R.id.tv_bonus_info;
                                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.find(inflate, id);
                                                if (appCompatTextView != null) {
                                                    id = R.id.tv_bonuses;
                                                    BonusView bonusView = (BonusView) ViewFinder.find(inflate, id);
                                                    if (bonusView != null) {
                                                        id = R.id.tv_delivery;
                                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.find(inflate, id);
                                                        if (appCompatTextView2 != null) {
                                                            id = R.id.tv_price_old;
                                                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewFinder.find(inflate, id);
                                                            if (appCompatTextView3 != null) {
                                                                id = R.id.tv_product_count;
                                                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewFinder.find(inflate, id);
                                                                if (appCompatTextView4 != null) {
                                                                    id = R.id.tv_products_summary_price;
                                                                    AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewFinder.find(inflate, id);
                                                                    if (appCompatTextView5 != null) {
                                                                        id = R.id.tv_summary;
                                                                        // tv_summary is also required but not stored.
                                                                        if ((AppCompatTextView) ViewFinder.find(inflate, id) != null) {
                                                                            id = R.id.tv_summary_price;
                                                                            AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewFinder.find(inflate, id);
                                                                            if (appCompatTextView6 != null) {
                                                                                id = R.id.tv_with_delivery;
                                                                                AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewFinder.find(inflate, id);
                                                                                if (appCompatTextView7 != null) {
                                                                                    // The root cast requires the layout's top element to
                                                                                    // be a LinearLayout. The argument order must follow
                                                                                    // the constructor's parameter order, because fields
                                                                                    // are filled by position.
                                                                                    return new PricesSummaryBinding((LinearLayout) inflate, linearLayout,
                                                                                            view, view2, appCompatImageView, linearLayout2, linearLayout3,
                                                                                            linearLayout4, view3, view4, appCompatTextView, bonusView,
                                                                                            appCompatTextView2, appCompatTextView3, appCompatTextView4,
                                                                                            appCompatTextView5, appCompatTextView6, appCompatTextView7);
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
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        // Reached only if throwNullPointer returns, in which case the caller receives null.
        return null;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Each parameter goes to the field at the same position; keep this in step with inflate's
     * argument list.
     */
    public PricesSummaryBinding(LinearLayout linearLayout, LinearLayout linearLayout2,
            View view, View view2, AppCompatImageView appCompatImageView,
            LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5,
            View view3, View view4, AppCompatTextView appCompatTextView,
            BonusView bonusView, AppCompatTextView appCompatTextView2,
            AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4,
            AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6,
            AppCompatTextView appCompatTextView7) {
        this.rootView = linearLayout;
        this.discountsContainer = linearLayout2;
        this.dividerSum = view;
        this.dividerTop = view2;
        this.bonusInfoIcon = appCompatImageView;
        this.bonusLayout = linearLayout3;
        this.deliveryLayout = linearLayout4;
        this.productsSummaryLayout = linearLayout5;
        this.priceOldLine = view3;
        this.spacer = view4;
        this.bonusInfoText = appCompatTextView;
        this.bonusesView = bonusView;
        this.deliveryText = appCompatTextView2;
        this.priceOldText = appCompatTextView3;
        this.productCountText = appCompatTextView4;
        this.productsSummaryPriceText = appCompatTextView5;
        this.summaryPriceText = appCompatTextView6;
        this.withDeliveryText = appCompatTextView7;
    }

}
