/*
 * Marker interface that adds no members to AuthCallback.
 */
package app.selnerex;

import app.navigation.AuthCallback;

public interface TimeTableNavigator extends AuthCallback {
}
