/*
 * An AppNavigator that is also a NavigableScreen. Its constructor only passes the page source,
 * navigation view model and parent controller to the superclass.
 */
package app.navigation2;

import app.navigation.AppNavigator;
import app.navigation.NavigationViewModel;
import banners.BonusStateFlowSource;
import androidx.navigation.NavController;

public final class NavigableScreenImpl extends AppNavigator implements NavigableScreen {

	public NavigableScreenImpl(BonusStateFlowSource page, NavigationViewModel appViewModel, NavController parent) {
		super(page, appViewModel, parent);
	}
}
