/*
 * Binds two screens behind one class. Type 0 holds a coordinator-based screen with an app bar, a
 * list, a shipping view and a chat button; type 1 holds a swipe-refresh screen made of row views
 * and nested bindings. Both constructors write every field, so many fields are typed View,
 * ViewGroup or Object rather than a concrete class. The named getters cast fields back to their
 * type 0 classes, and getRoot picks coordinatorRoot or refreshLayout from type.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import ru.zenvenix.ui.main.home.ShippingMethodView;
import ru.zenvenix.ui.utils.design_components.bonus.BonusCardView;
import ru.zenvenix.ui.utils.design_components.button.ButtonView;
import ru.zenvenix.ui.utils.design_components.label.LabelsView;
import ru.zenvenix.ui.utils.design_components.profile_bonus_card_view.ProfileBonusCardView;
import ru.zenvenix.ui.utils.design_components.rows.LargeRowChevronStyleView;
import ru.zenvenix.ui.utils.design_components.rows.LargeRowSingleStyleView;
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarSearchView;

public final class HomeFragmentBinding implements ViewBinding {

    // Which layout this binding was built from; selects the root view.
    public final int type;
    /**
     * For type 0 this is the CoordinatorLayout root; for type 1 it is a FrameLayout that getRoot
     * never returns.
     */
    public final ViewGroup coordinatorRoot;
    public final View appBarView;
    public final ViewGroup bonusCard;
    public final LabelsView labelsView;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final View startIcon;
    public final View endIcon;
    /**
     * A nested binding: a JivoChatButtonBinding for type 0 and a ProductCardHorizontalBinding for
     * type 1.
     */
    public final ViewBinding contentHolder;
    public final ViewGroup cardView;
    public final ViewGroup recyclerView;
    public final ViewGroup shippingMethodView;
    /**
     * Holds the SwipeRefreshLayout in both types; for type 1 it is also the root.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final FrameLayout collapsingToolbar;
    /**
     * Typed Object because type 0 stores a ToolbarSearchView and type 1 a ButtonRowBinding2;
     * subtitleText likewise holds a TextView or a FeedbackCheckButtonBinding.
     */
    public final Object toolbarSearch;
    public final View titleText;
    public final Object subtitleText;

    /**
     * Type 0 constructor: each argument goes to the field of the same role.
     */
    public HomeFragmentBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
            BonusCardView bonusCard, LabelsView labelsView, LinearLayout leftLayout,
            LinearLayout rightLayout, AppCompatImageView startIcon, AppCompatImageView endIcon,
            JivoChatButtonBinding contentHolder, MaterialCardView cardView,
            RecyclerView recyclerView, ShippingMethodView shippingMethodView,
            SwipeRefreshLayout refreshLayout, CollapsingToolbarLayout collapsingToolbar,
            ToolbarSearchView toolbarSearch, TextView titleText, TextView subtitleText) {
        this.type = 0;
        this.coordinatorRoot = rootView;
        this.appBarView = appBarLayout;
        this.bonusCard = bonusCard;
        this.labelsView = labelsView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.contentHolder = contentHolder;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.shippingMethodView = shippingMethodView;
        this.refreshLayout = refreshLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbarSearch = toolbarSearch;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Type 1: arguments land by position in fields named for type 0. For example, the FrameLayout
     * goes into coordinatorRoot and a ButtonView into appBarView, and titleText gets a second
     * SwipeRefreshLayout.
     */
    public HomeFragmentBinding(SwipeRefreshLayout swipeRefreshLayout, LabelsView labelsView,
            FrameLayout lLayoutNonTargetedLabels, ProductCardHorizontalBinding labelStyle,
            ButtonView appBarLayout, LargeRowChevronStyleView bonusCard,
            LargeRowChevronStyleView leftLayout, LargeRowChevronStyleView rightLayout,
            LargeRowSingleStyleView startIcon, LargeRowSingleStyleView endIcon,
            LargeRowSingleStyleView cardView, LargeRowChevronStyleView recyclerView,
            LargeRowSingleStyleView shippingMethodView, ProfileBonusCardView collapsingToolbar,
            ButtonRowBinding2 toolbarSearch, SwipeRefreshLayout titleText,
            FeedbackCheckButtonBinding subtitleText) {
        this.type = 1;
        this.refreshLayout = swipeRefreshLayout;
        this.labelsView = labelsView;
        this.coordinatorRoot = lLayoutNonTargetedLabels;
        this.contentHolder = labelStyle;
        this.appBarView = appBarLayout;
        this.bonusCard = bonusCard;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.shippingMethodView = shippingMethodView;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbarSearch = toolbarSearch;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    // Type 0 (the home screen): its views under the names HomeFragment reads them by.
    public AppBarLayout getAppBar() { return (AppBarLayout) appBarView; }
    /**
     * labelsView, leftLayout, rightLayout and refreshLayout are declared with their final classes,
     * so these getters need no cast and work for either type.
     */
    public LabelsView getCardLabels() { return labelsView; }
    public LinearLayout getCvFavorites() { return leftLayout; }
    public LinearLayout getCvOrders() { return rightLayout; }
    /**
     * The cast getters from here on assume type 0; on a type 1 instance these fields hold row
     * views or bindings of other classes.
     */
    public AppCompatImageView getIvFavorites() { return (AppCompatImageView) startIcon; }
    public AppCompatImageView getIvMyOrder() { return (AppCompatImageView) endIcon; }
    /**
     * Casts the ViewBinding field back to JivoChatButtonBinding, its type 0 class.
     */
    public JivoChatButtonBinding getJivoChatButton() { return (JivoChatButtonBinding) contentHolder; }
    public MaterialCardView getRvContainer() { return (MaterialCardView) cardView; }
    public RecyclerView getRvHomeContent() { return (RecyclerView) recyclerView; }
    public ShippingMethodView getShippingView() { return (ShippingMethodView) shippingMethodView; }
    public SwipeRefreshLayout getSwipeToRefresh() { return refreshLayout; }
    public CollapsingToolbarLayout getToolbarLayout() { return (CollapsingToolbarLayout) collapsingToolbar; }
    public TextView getTvFavorites() { return (TextView) titleText; }
    /**
     * subtitleText is an Object, and only a type 0 instance is guaranteed to hold a TextView
     * there.
     */
    public TextView getTvMyOrders() { return (TextView) subtitleText; }

    @Override
    public final View getRoot() {
        // Type 0 returns the CoordinatorLayout; every other value, including type 1, returns the
        // swipe-refresh layout.
        switch (this.type) {
            case 0:
                return (CoordinatorLayout) this.coordinatorRoot;
        }
        return this.refreshLayout;
    }
}
