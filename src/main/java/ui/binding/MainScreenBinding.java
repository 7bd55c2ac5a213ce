package ui.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import ru.zenvenix.ui.utils.design_components.button.ButtonView;
import ru.zenvenix.ui.utils.design_components.label.LabelsView;
import ru.zenvenix.ui.utils.design_components.profile_bonus_card_view.ProfileBonusCardView;
import ru.zenvenix.ui.utils.design_components.rows.LargeRowChevronStyleView;
import ru.zenvenix.ui.utils.design_components.rows.LargeRowSingleStyleView;

/**
 * The profile screen (fragment_profile), bound by hand in ProfileFragment.onCreateView; root and
 * swipeRefreshLayout are the same view.
 */
public final class MainScreenBinding implements ViewBinding {

    public final SwipeRefreshLayout root;
    public final LabelsView cardLabels;
    public final FrameLayout flBottomContainer;
    public final JivoChatButtonBinding jivoChatButton;
    public final ButtonView loginButton;
    public final LargeRowChevronStyleView lrAboutTheApplication;
    public final LargeRowChevronStyleView lrArticle;
    public final LargeRowChevronStyleView lrContactUs;
    public final LargeRowSingleStyleView lrFavorites;
    public final LargeRowSingleStyleView lrMedicationReminder;
    public final LargeRowSingleStyleView lrMyOrders;
    public final LargeRowChevronStyleView lrPharmacyAddresses;
    public final LargeRowSingleStyleView lrPurchases;
    public final ProfileBonusCardView profileCardView;
    public final ReferralBinding referral;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ToolbarProfileBinding toolbarProfile;

    public MainScreenBinding(SwipeRefreshLayout root, LabelsView cardLabels, FrameLayout flBottomContainer,
            JivoChatButtonBinding jivoChatButton, ButtonView loginButton,
            LargeRowChevronStyleView lrAboutTheApplication, LargeRowChevronStyleView lrArticle,
            LargeRowChevronStyleView lrContactUs, LargeRowSingleStyleView lrFavorites,
            LargeRowSingleStyleView lrMedicationReminder, LargeRowSingleStyleView lrMyOrders,
            LargeRowChevronStyleView lrPharmacyAddresses, LargeRowSingleStyleView lrPurchases,
            ProfileBonusCardView profileCardView, ReferralBinding referral,
            SwipeRefreshLayout swipeRefreshLayout, ToolbarProfileBinding toolbarProfile) {
        this.root = root;
        this.cardLabels = cardLabels;
        this.flBottomContainer = flBottomContainer;
        this.jivoChatButton = jivoChatButton;
        this.loginButton = loginButton;
        this.lrAboutTheApplication = lrAboutTheApplication;
        this.lrArticle = lrArticle;
        this.lrContactUs = lrContactUs;
        this.lrFavorites = lrFavorites;
        this.lrMedicationReminder = lrMedicationReminder;
        this.lrMyOrders = lrMyOrders;
        this.lrPharmacyAddresses = lrPharmacyAddresses;
        this.lrPurchases = lrPurchases;
        this.profileCardView = profileCardView;
        this.referral = referral;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbarProfile = toolbarProfile;
    }

    @NonNull
    @Override
    public SwipeRefreshLayout getRoot() {
        return root;
    }
}
