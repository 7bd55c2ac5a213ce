package app.feature.impl;

import banners.BonusStateFlowSource;

import app.navigation.AppNavigator;
import app.navigation.NavigationViewModel;

import app.navigation3.NavigationEntry;

/**
 * Keeps its own reference to the back stack entry, which is also handed to AppNavigator.
 */
public final class FeatureImpl extends AppNavigator implements FeatureApi {
    public final NavigationEntry backStackEntry;

    public FeatureImpl(BonusStateFlowSource callbacks, NavigationViewModel navigationViewModel, NavigationEntry backStackEntry) {
        super(callbacks, navigationViewModel, backStackEntry);
        this.backStackEntry = backStackEntry;
    }
}
