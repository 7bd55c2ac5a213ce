package presentation.component;

import app.navigation.AppNavigator;
import app.navigation.NavigationViewModel;
import app.navigation3.NavBackStackEntry;

import banners.BonusStateFlowSource;

public final class ComponentImpl extends AppNavigator implements Component {
  public final NavBackStackEntry backStackEntry;

  /**
   * The back stack entry goes to AppNavigator and is also kept in a field.
   */
  public ComponentImpl(
          BonusStateFlowSource bonusStateFlowSource,
          NavigationViewModel navigationViewModel,
          NavBackStackEntry navBackStackEntry) {
    super(bonusStateFlowSource, navigationViewModel, navBackStackEntry);
    this.backStackEntry = navBackStackEntry;
  }
}
