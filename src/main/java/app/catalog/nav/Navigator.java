package app.catalog.nav;

import app.navigation.AuthCallback;

/**
 * Declares no members of its own; it only extends AuthCallback.
 */
public interface Navigator extends AuthCallback {

}
