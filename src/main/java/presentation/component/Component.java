/*
 * Interface extending AuthCallback that adds no members; ComponentImpl implements it.
 */
package presentation.component;

import app.navigation.AuthCallback;

public interface Component extends AuthCallback {
}
