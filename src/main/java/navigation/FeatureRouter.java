/*
 * Navigator that passes its bonus source, navigation view model and NavController to AppNavigator
 * and also implements FeatureRouterContract.
 */
package navigation;

import banners.BonusStateFlowSource;

import app.navigation.AppNavigator;
import app.navigation.NavigationViewModel;

import androidx.navigation.NavController;

public final class FeatureRouter extends AppNavigator implements FeatureRouterContract {

    public final NavController navController2;

    public FeatureRouter(BonusStateFlowSource bonusStateFlowSource, NavigationViewModel navigationViewModel, NavController navController) {
        super(bonusStateFlowSource, navigationViewModel, navController);

        // The same controller given to the superclass is also kept in this public field, so
        // subclasses and callers can reach it directly.
        this.navController2 = navController;
    }
}
