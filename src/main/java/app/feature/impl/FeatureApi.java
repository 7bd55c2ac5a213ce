/*
 * Marker interface that adds nothing to AuthCallback.
 */
package app.feature.impl;

import app.navigation.AuthCallback;

public interface FeatureApi extends AuthCallback {

}
