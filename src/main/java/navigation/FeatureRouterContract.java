/*
 * Marker contract that adds nothing to AuthCallback.
 */
package navigation;

import app.navigation.AuthCallback;

public interface FeatureRouterContract extends AuthCallback {

}
