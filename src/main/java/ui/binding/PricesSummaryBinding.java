/*
 * Inflates the prices summary layout and keeps references to its rows, dividers and text views for
 * the code that fills in the totals. inflate looks up nineteen children one by one; it stores
 * seventeen and checks the other two only for presence. If any child is missing, it reports that
 * view's resource name instead of returning a binding. getRoot returns the inflated LinearLayout.
 */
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

public final class PricesSummaryBinding implements ViewBinding {

    /**
     * The inflated root; inflate casts it, so the layout's top element must be a LinearLayout.
     */
    public final LinearLayout rootView;
    public final LinearLayout discountsContainer;
    /**
     * dividerSum, dividerTop, priceOldLine and spacer are plain Views because their lookup results
     * are stored without a cast.
     */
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
     * Inflates with attachToRoot false, so the caller must add getRoot to a parent itself;
     * viewGroup only supplies layout parameters.
     */
    public static PricesSummaryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.layout_prices_summary, viewGroup, false);
        // id always holds the resource being looked up, so after a null result it names the first
        // missing view. For example, with no divider_top in the layout, the checks stop at the
        // third lookup and the message names divider_top.
        int id = R.id.discounts_container;
        LinearLayout discountsContainer = (LinearLayout) ViewFinder.find(root, id);
        if (discountsContainer != null) {
            id = R.id.divider_sum;
            View dividerSum = ViewFinder.find(root, id);
            if (dividerSum != null) {
                id = R.id.divider_top;
                View dividerTop = ViewFinder.find(root, id);
                if (dividerTop != null) {
                    id = R.id.iv_bonus_info;
                    AppCompatImageView bonusInfoIcon = (AppCompatImageView) ViewFinder.find(root, id);
                    if (bonusInfoIcon != null) {
                        id = R.id.lay_bonus;
                        LinearLayout bonusLayout = (LinearLayout) ViewFinder.find(root, id);
                        if (bonusLayout != null) {
                            id = R.id.lay_delivery;
                            LinearLayout deliveryLayout = (LinearLayout) ViewFinder.find(root, id);
                            if (deliveryLayout != null) {
                                id = R.id.lay_products_summary;
                                LinearLayout productsSummaryLayout = (LinearLayout) ViewFinder.find(root, id);
                                if (productsSummaryLayout != null) {
                                    id = R.id.lay_summary;
                                    // lay_summary is required but not kept; the binding has no
                                    // field for it.
                                    if ((LinearLayout) ViewFinder.find(root, id) != null) {
                                        id = R.id.line_price_old;
                                        View priceOldLine = ViewFinder.find(root, id);
                                        if (priceOldLine != null) {
                                            id = R.id.spacer;
                                            View spacer = ViewFinder.find(root, id);
                                            if (spacer != null) {
                                                id = R.id.tv_bonus_info;
                                                AppCompatTextView bonusInfoText = (AppCompatTextView) ViewFinder.find(root, id);
                                                if (bonusInfoText != null) {
                                                    id = R.id.tv_bonuses;
                                                    BonusView bonusesView = (BonusView) ViewFinder.find(root, id);
                                                    if (bonusesView != null) {
                                                        id = R.id.tv_delivery;
                                                        AppCompatTextView deliveryText = (AppCompatTextView) ViewFinder.find(root, id);
                                                        if (deliveryText != null) {
                                                            id = R.id.tv_price_old;
                                                            AppCompatTextView priceOldText = (AppCompatTextView) ViewFinder.find(root, id);
                                                            if (priceOldText != null) {
                                                                id = R.id.tv_product_count;
                                                                AppCompatTextView productCountText = (AppCompatTextView) ViewFinder.find(root, id);
                                                                if (productCountText != null) {
                                                                    id = R.id.tv_products_summary_price;
                                                                    AppCompatTextView productsSummaryPriceText = (AppCompatTextView) ViewFinder.find(root, id);
                                                                    if (productsSummaryPriceText != null) {
                                                                        id = R.id.tv_summary;
                                                                        // tv_summary is also checked only for presence and
                                                                        // is not stored.
                                                                        if ((AppCompatTextView) ViewFinder.find(root, id) != null) {
                                                                            id = R.id.tv_summary_price;
                                                                            AppCompatTextView summaryPriceText = (AppCompatTextView) ViewFinder.find(root, id);
                                                                            if (summaryPriceText != null) {
                                                                                id = R.id.tv_with_delivery;
                                                                                AppCompatTextView withDeliveryText = (AppCompatTextView) ViewFinder.find(root, id);
                                                                                if (withDeliveryText != null) {
                                                                                    // The arguments follow the lookup order, minus the
                                                                                    // two unstored views, which matches the
                                                                                    // constructor's parameter order.
                                                                                    return new PricesSummaryBinding((LinearLayout) root, discountsContainer,
                                                                                            dividerSum, dividerTop, bonusInfoIcon, bonusLayout, deliveryLayout,
                                                                                            productsSummaryLayout, priceOldLine, spacer, bonusInfoText, bonusesView,
                                                                                            deliveryText, priceOldText, productCountText,
                                                                                            productsSummaryPriceText, summaryPriceText, withDeliveryText);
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
        // Reached when any lookup returns null; the resource name comes from the inflated root's
        // Resources. The trailing return null runs only if throwNullPointer returns.
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Passes the values through unchecked, so a caller other than inflate must supply non-null
     * views itself.
     */
    public PricesSummaryBinding(LinearLayout rootView, LinearLayout discountsContainer,
            View dividerSum, View dividerTop, AppCompatImageView bonusInfoIcon,
            LinearLayout bonusLayout, LinearLayout deliveryLayout, LinearLayout productsSummaryLayout,
            View priceOldLine, View spacer, AppCompatTextView bonusInfoText,
            BonusView bonusesView, AppCompatTextView deliveryText,
            AppCompatTextView priceOldText, AppCompatTextView productCountText,
            AppCompatTextView productsSummaryPriceText, AppCompatTextView summaryPriceText,
            AppCompatTextView withDeliveryText) {
        this.rootView = rootView;
        this.discountsContainer = discountsContainer;
        this.dividerSum = dividerSum;
        this.dividerTop = dividerTop;
        this.bonusInfoIcon = bonusInfoIcon;
        this.bonusLayout = bonusLayout;
        this.deliveryLayout = deliveryLayout;
        this.productsSummaryLayout = productsSummaryLayout;
        this.priceOldLine = priceOldLine;
        this.spacer = spacer;
        this.bonusInfoText = bonusInfoText;
        this.bonusesView = bonusesView;
        this.deliveryText = deliveryText;
        this.priceOldText = priceOldText;
        this.productCountText = productCountText;
        this.productsSummaryPriceText = productsSummaryPriceText;
        this.summaryPriceText = summaryPriceText;
        this.withDeliveryText = withDeliveryText;
    }

}
