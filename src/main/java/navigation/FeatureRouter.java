package navigation;

import banners.BonusStateFlowSource;

import app.navigation.AppNavigator;
import app.navigation.NavigationViewModel;

import app.navigation3.c0_2;

/**
 * The same navController goes to AppNavigator, and a separate reference is kept in navController2.
 */
public final class FeatureRouter extends AppNavigator implements FeatureRouterContract {

    public final c0_2 navController2;

    public FeatureRouter(BonusStateFlowSource bonusStateFlowSource, NavigationViewModel navigationViewModel, c0_2 navController) {
        super(bonusStateFlowSource, navigationViewModel, navController);

        this.navController2 = navController;
    }
}
