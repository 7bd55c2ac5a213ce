/*
 * Listener for start, for stop and for each event carrying its AppTokenData.
 */
package org.koin.generated.DefaultKy;

public interface EventCallbacks {
    void onStarted();
    
    void onEvent(AppTokenData params);
    
    void onStopped();
}
