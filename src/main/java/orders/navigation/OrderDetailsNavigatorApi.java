package orders.navigation;

import app.navigation.AuthCallback;

/**
 * The orders flow's navigator type: AuthCallback and opening one order's details (the orders list, deep links).
 */
public interface OrderDetailsNavigatorApi extends AuthCallback {
    void openOrderDetails(String orderId);
}
