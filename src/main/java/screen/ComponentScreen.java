/*
 * Navigator screen built on AppNavigator that also fulfils ScreenContract. It hands all three
 * dependencies to the superclass and keeps the NavController in its own owner field.
 */
package screen;

import banners.BonusStateFlowSource;

import app.navigation.AppNavigator;
import app.navigation.NavigationViewModel;

import androidx.navigation.NavController;

public final class ComponentScreen extends AppNavigator implements ScreenContract {
    public final NavController owner;

    public ComponentScreen(BonusStateFlowSource sbf, NavigationViewModel navigationViewModel, NavController owner) {
        super(sbf, navigationViewModel, owner);
        this.owner = owner;
    }
}
