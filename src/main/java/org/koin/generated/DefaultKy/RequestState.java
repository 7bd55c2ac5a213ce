/*
 * Pairs an ElkTracker request with a CallbackProvider response, plus a pending flag that starts
 * false and is the only mutable field.
 */
package org.koin.generated.DefaultKy;

public final class RequestState {
    public final ElkTracker request;
    public final CallbackProvider response;
    public boolean pending;

    public RequestState(ElkTracker request, CallbackProvider response) {
        this.request = request;
        this.response = response;
    }
}
