/*
 * Navigator view model for a catalog item that hands its three collaborators to AppNavigator and
 * also keeps the NavController in a public field.
 */
package app.catalog.item;

import banners.BonusStateFlowSource;

import app.navigation.AppNavigator;

import app.navigation.NavigationViewModel;

import androidx.navigation.NavController;

public final class CatalogItemViewModel extends AppNavigator implements CatalogItem {
    public final NavController config;

    public CatalogItemViewModel(BonusStateFlowSource translationService, NavigationViewModel navigationViewModel, NavController config2) {
        super(translationService, navigationViewModel, config2);
        // These checks run after the superclass constructor has received the arguments; a null for
        // any of the three throws NullPointerException.
        if (config2 == null) {
            throw null;
        } else if (translationService == null) {
            throw null;
        } else if (navigationViewModel != null) {
            this.config = config2;
        } else {
            throw null;
        }
    }
}
