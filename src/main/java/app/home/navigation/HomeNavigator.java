/*
 * Navigates from the home screen to address selection or to catalog search through a
 * NavController, on top of AppNavigator. Each method builds its destination's argument object from
 * a map and turns it into a Bundle. It then passes the Bundle to UiUtils.navigateTo with a fixed
 * action id.
 */
package app.home.navigation;

import android.os.Bundle;

import app.addresses.selection.MainAddressSelectionArgs;
import feedback.ui.ComponentAdapter;
import app.navigation.AppNavigator;
import app.navigation.NavigationViewModel;
import app.search.CatalogSearchFragmentArgs;
import app.state4.UiUtils;

import banners.BonusStateFlowSource;

import java.util.HashMap;

import androidx.navigation.NavController;

import ru.zenvenix.R;
import ru.zenvenix.ui.utils.Screen;

public final class HomeNavigator extends AppNavigator implements HomeNavigation {

    /**
     * The same controller that is passed to the superclass; both navigation methods use this
     * field.
     */
    public final NavController navController;

    public HomeNavigator(BonusStateFlowSource authorizationManager, NavigationViewModel navigationViewModel, NavController navController) {
        super(authorizationManager, navigationViewModel, navController);
        this.navController = navController;
    }

    public final void navigateToAddressSelection(boolean isPickup) {
        Screen from = Screen.Home;
        HashMap derivedState = new HashMap();

        if (from != null) {
            derivedState.put("from", from);
            // isPickup is boxed and stored next to from, and MainAddressSelectionArgs turns both
            // into the bundle.
            derivedState.put("isPickup", Boolean.valueOf(isPickup));
            MainAddressSelectionArgs args = new MainAddressSelectionArgs(derivedState);
            Bundle bundle = args.toBundle();
            int action_home_screen_to_main_address_selection_navigation = R.id.action_home_screen_to_main_address_selection_navigation;

            UiUtils.navigateTo(navController, action_home_screen_to_main_address_selection_navigation, bundle, null);
            return;
        }
        ComponentAdapter.illegalArgument("Argument \"from\" is marked as non-null but was passed a null value.");
    }

    /**
     * query may be null, and the key is put either way, so the search screen can receive a null
     * query string.
     */
    public final void navigateToSearch(String query) {
        Bundle bundle;
        HashMap derivedState = new HashMap();

        derivedState.put("query", query);
        CatalogSearchFragmentArgs args = new CatalogSearchFragmentArgs(derivedState);
        bundle = new Bundle();
        // This check always passes, because the key was put just above.
        if (args.arguments.containsKey("query")) {
            String value = (String) args.arguments.get("query");
            bundle.putString("query", value);
        }

        // The bundle carries only the "query" entry into the search graph.
        int action_nav_home_screen_to_search_graph = R.id.action_nav_home_screen_to_search_graph;
        UiUtils.navigateTo(navController, action_nav_home_screen_to_search_graph, bundle, null);
    }
}
