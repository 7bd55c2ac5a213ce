/*
 * Forwards each SIDResponse to the SdkController given at construction, then writes a debug log
 * under the Events tag with the response token and client id.
 */
package org.koin.generated.DefaultKy;

public final class EventTracker {
    
    public final SdkController dispatcher;
    
    public EventTracker(SdkController dispatcher) {
        super();
        this.dispatcher = dispatcher;
    }
    
    public final void sendEvent(SIDResponse response) {
        // The value is not used; reading it initialises WebAuthHelper
        qj.i_2 scope = WebAuthHelper.scope;
        this.dispatcher.send(response);
        // Runs only after send returns, so an exception from send skips this log.
        LoggerKt.logDebug("Events", d5.a_2.m("Отправлен - ", response.getToken(), " ", response.getClientId()), false, 12);
    }
}
