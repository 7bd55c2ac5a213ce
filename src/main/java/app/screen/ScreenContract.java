/*
 * Marker interface for screens. It only inherits AuthCallback.
 */
package app.screen;

import app.navigation.AuthCallback;

public interface ScreenContract extends AuthCallback {
}
