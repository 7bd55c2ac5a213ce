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

// Kept out of the build: the rest of HomeFragmentBinding, its type-1 constructor (the profile
// screen's layout), whose FeedbackCheckButtonBinding is still out. Merge it back into
// HomeFragmentBinding when that comes in.
final class HomeFragmentBinding2 {
    /**
     * Type 1: the root is swipeRefreshLayout. In this case coordinatorRoot holds a FrameLayout,
     * and titleText holds a second SwipeRefreshLayout.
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

}
