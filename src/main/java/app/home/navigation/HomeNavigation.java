/*
 * Marker interface for home-screen navigation that adds nothing to AuthCallback.
 */
package app.home.navigation;

import app.navigation.AuthCallback;

public interface HomeNavigation extends AuthCallback {
}
