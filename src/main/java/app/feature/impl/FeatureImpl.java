/*
 * Feature navigator that passes the bonus state source, navigation view model and NavController to
 * AppNavigator and implements FeatureApi.
 */
package app.feature.impl;

import banners.BonusStateFlowSource;

import app.navigation.AppNavigator;
import app.navigation.NavigationViewModel;

import androidx.navigation.NavController;

public final class FeatureImpl extends AppNavigator implements FeatureApi {
    /**
     * Holds the same NavController instance that was also passed to the superclass.
     */
    public final NavController backStackEntry;

    public FeatureImpl(BonusStateFlowSource callbacks, NavigationViewModel navigationViewModel, NavController backStackEntry) {
        super(callbacks, navigationViewModel, backStackEntry);
        this.backStackEntry = backStackEntry;
    }
}
