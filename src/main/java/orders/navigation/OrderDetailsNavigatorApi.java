package orders.navigation;

import app.navigation.AuthCallback;

/**
 * Adds nothing beyond AuthCallback and serves as this navigator's type.
 */
public interface OrderDetailsNavigatorApi extends AuthCallback {
}
