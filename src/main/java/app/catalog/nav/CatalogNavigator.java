/*
 * Navigates to the catalog screen with a CatalogQuery, either from the categories screen or from
 * search. Both methods put the query under "query" in CatalogFragmentArgs, convert it to a Bundle
 * and pass it with an action id to UiUtils.navigateTo.
 */
package app.catalog.nav;

import android.os.Bundle;

import banners.BonusStateFlowSource;

import java.util.HashMap;
import java.util.Objects;

import app.catalog.CatalogFragmentArgs;

import app.navigation.AppNavigator;
import app.navigation.NavigationViewModel;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import app.state4.UiUtils;

import ru.zenvenix.R;
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery;

public final class CatalogNavigator extends AppNavigator implements Navigator {

  public final NavController navController3;

  public CatalogNavigator(BonusStateFlowSource bonusStateFlowSource,
      NavigationViewModel navigationViewModel,
      NavController navController) {
    // A null argument throws NullPointerException here, before the base class or the stored
    // controller sees it.
    super(
        Objects.requireNonNull(bonusStateFlowSource),
        Objects.requireNonNull(navigationViewModel),
        Objects.requireNonNull(navController));
    this.navController3 = navController;
  }


  public void openCatalog(CatalogQuery query) {
    HashMap<String, Object> arguments = new HashMap<>();
    arguments.put("query", query);
    Bundle bundle = new CatalogFragmentArgs(arguments).toBundle();

    UiUtils.navigateTo(navController3,
        R.id.action_categories_screen_to_CatalogScreen,
        bundle,
        null);
  }

  public void openSearchResults(CatalogQuery query) {
    HashMap<String, Object> arguments = new HashMap<>();
    arguments.put("query", query);
    Bundle bundle = new CatalogFragmentArgs(arguments).toBundle();

    // Only this method passes NavOptions; openCatalog passes null.
    NavOptions navigationRequest = new NavOptions(
        false,
        false,
        R.id.CatalogScreen,
        true,
        false,
        -1,
        -1,
        -1,
        -1
    );

    // The options pop the back stack up to and including CatalogScreen, are not single-top, and
    // use -1 for all four animations, meaning none.
    UiUtils.navigateTo(navController3,
        R.id.action_nav_search_screen_to_CatalogScreen,
        bundle,
        navigationRequest);
  }
}
