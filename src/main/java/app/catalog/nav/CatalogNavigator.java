package app.catalog.nav;

import android.os.Bundle;

import banners.BonusStateFlowSource;

import java.util.HashMap;
import java.util.Objects;

import app.catalog.CatalogFragmentArgs;

import app.navigation.AppNavigator;
import app.navigation.NavigationViewModel;

import app.navigation3.NavigationController;
import app.navigation3.NavigationRequest;

import app.state4.UiUtils;

import ru.zenvenix.R.id;
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery;

/**
 * Opens catalog screens through navController3, passing the CatalogQuery under the key "query" in
 * the bundle built by CatalogFragmentArgs.
 */
public final class CatalogNavigator extends AppNavigator implements Navigator {

  public final NavigationController navController3;

  public CatalogNavigator(BonusStateFlowSource bonusStateFlowSource,
      NavigationViewModel navigationViewModel3,
      NavigationController navController3) {
    // Each dependency is checked for null before it reaches the base class, so a missing one fails
    // at construction rather than on first navigation.
    super(
        Objects.requireNonNull(bonusStateFlowSource),
        Objects.requireNonNull(navigationViewModel3),
        Objects.requireNonNull(navController3));
    this.navController3 = navController3;
  }


  public void openCatalog(CatalogQuery query) {
    HashMap<String, Object> arguments = new HashMap<>();
    arguments.put("query", query);
    Bundle bundle = new CatalogFragmentArgs(arguments).toBundle();

    // 12 - маска параметров, оставленных по умолчанию
    UiUtils.navigateTo(navController3,
        R.id.action_categories_screen_to_CatalogScreen,
        bundle,
        null,
        12);
  }

  public void openSearchResults(CatalogQuery query) {
    HashMap<String, Object> arguments = new HashMap<>();
    arguments.put("query", query);
    Bundle bundle = new CatalogFragmentArgs(arguments).toBundle();

    // Only this method passes a NavigationRequest. openCatalog passes null and a mask of 12, which
    // is this mask of 8 plus the 4 bit.
    NavigationRequest navigationRequest = new NavigationRequest(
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

    // 8 - маска параметров, оставленных по умолчанию
    UiUtils.navigateTo(navController3,
        R.id.action_nav_search_screen_to_CatalogScreen,
        bundle,
        navigationRequest,
        8);
  }
}
