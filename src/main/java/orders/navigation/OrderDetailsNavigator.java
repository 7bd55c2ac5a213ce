/*
 * Navigator for the orders flow that opens one order's details screen. openOrderDetails wraps the
 * id in OrderDetailsFragmentArgs, copies it into a Bundle under the same key, and navigates along
 * the orders-to-details action.
 */
package orders.navigation;

import app.actions.OrderDetailsFragmentArgs;

import android.os.Bundle;

import androidx.navigation.NavController;

import banners.BonusStateFlowSource;

import java.util.HashMap;

import app.navigation.AppNavigator;
import app.navigation.NavigationViewModel;

import app.state4.UiUtils;

import ru.zenvenix.R;

public final class OrderDetailsNavigator extends AppNavigator implements OrderDetailsNavigatorApi {
    public final NavController navController;

    public OrderDetailsNavigator(BonusStateFlowSource usefulFlowSource, NavigationViewModel navigationViewModel, NavController navController) {
        super(usefulFlowSource, navigationViewModel, navController);
        // The same NavController goes to the AppNavigator base and is also kept here for
        // openOrderDetails.
        this.navController = navController;
    }

    @Override
    public final void openOrderDetails(String orderId) {
        HashMap map = new HashMap();
        map.put("orderId", orderId);
        OrderDetailsFragmentArgs args = new OrderDetailsFragmentArgs(map);
        Bundle bundle = new Bundle();
        HashMap arguments = args.argumentMap;
        // The key was just put above, so this check always passes and the bundle always carries
        // orderId, even when it is null.
        if (arguments.containsKey("orderId")) {
            bundle.putString("orderId", (String) arguments.get("orderId"));
        }
        // Navigation uses a fixed action id, so the current destination must be one where that
        // action is defined.
        UiUtils.navigateTo(this.navController, R.id.action_nav_orders_screen_to_order_details_screen, bundle, null);
    }
}
