/*
 * Adds no members to AuthCallback; PresenterImpl implements it.
 */
package presentation;

import app.navigation.AuthCallback;

public interface Presenter extends AuthCallback {
}
