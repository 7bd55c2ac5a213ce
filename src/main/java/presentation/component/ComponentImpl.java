/*
 * AppNavigator that also implements Component. It passes its three dependencies to the superclass
 * and keeps its own reference to the NavController in backStackEntry.
 */
package presentation.component;

import app.navigation.AppNavigator;
import app.navigation.NavigationViewModel;
import androidx.navigation.NavController;

import banners.BonusStateFlowSource;

public final class ComponentImpl extends AppNavigator implements Component {
  public final NavController backStackEntry;

  public ComponentImpl(
          BonusStateFlowSource bonusStateFlowSource,
          NavigationViewModel navigationViewModel,
          NavController navBackStackEntry) {
    super(bonusStateFlowSource, navigationViewModel, navBackStackEntry);
    this.backStackEntry = navBackStackEntry;
  }
}
