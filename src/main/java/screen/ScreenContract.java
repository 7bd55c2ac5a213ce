/*
 * Marker interface that adds nothing beyond AuthCallback.
 */
package screen;

import app.navigation.AuthCallback;

public interface ScreenContract extends AuthCallback {
}
