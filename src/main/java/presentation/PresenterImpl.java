/*
 * Builds an AppNavigator from a bonus state source, a navigation view model and a NavController,
 * and keeps the controller in its own navigator field.
 */
package presentation;

import app.navigation.AppNavigator;
import app.navigation.NavigationViewModel;
import androidx.navigation.NavController;

import banners.BonusStateFlowSource;

import java.util.Objects;

public final class PresenterImpl extends AppNavigator implements Presenter {
    public final NavController navigator;

    public PresenterImpl(BonusStateFlowSource bonusStateFlowSource, NavigationViewModel navigationViewModel, NavController navBackStackEntry) {
        super(bonusStateFlowSource, navigationViewModel, navBackStackEntry);
        // These null checks run only after the base constructor has already received the
        // arguments.
        Objects.requireNonNull(navBackStackEntry);
        Objects.requireNonNull(bonusStateFlowSource);
        Objects.requireNonNull(navigationViewModel);
        this.navigator = navBackStackEntry;
    }
}
