/*
 * Marker interface that extends AuthCallback and declares nothing more.
 */
package app.navigation2;

import app.navigation.AuthCallback;

public interface NavigableScreen extends AuthCallback {}
