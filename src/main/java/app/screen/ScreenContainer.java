/*
 * Screen navigator that passes its three dependencies up to AppNavigator. It also keeps the
 * NavController in a public field named backStackEntry for direct access.
 */
package app.screen;

import app.navigation.AppNavigator;
import app.navigation.NavigationViewModel;
import androidx.navigation.NavController;
import banners.BonusStateFlowSource;

/**
 * Контейнер экрана, хранящий переданную запись навигации.
 */
public final class ScreenContainer extends AppNavigator implements ScreenContract {
    public final NavController backStackEntry;

    public ScreenContainer(BonusStateFlowSource source, NavigationViewModel viewModel, NavController backStackEntry) {
        super(source,viewModel,backStackEntry);
        this.backStackEntry = backStackEntry;
    }

}
