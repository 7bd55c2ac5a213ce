/*
 * Turns the outcome of an app-token request into storage updates and sync events. handleAuthResult
 * accepts a response only when its data has code, state and token all non-null; it then saves the
 * result and posts SuccessEvent. handleError branches on the status code. On failure both paths
 * post ErrorEvent and, when a previous AppTokenResult is given, save it again with the current
 * time. Both handlers cast tokenStore to AppTokenStorage and eventSink to ContextProvider3Impl, so
 * other implementations fail with ClassCastException.
 */
package org.koin.generated.DefaultKy;

import java.util.Date;

import sid.sdk.global.models.TypeAuthModel;

public final class AuthResultHandler {
    public final ServiceB sessionStore;
    public final DataRepository tokenStore;
    public final ContextProvider3 eventSink;
    public final AppDialogDependency navigator;

    public AuthResultHandler(ServiceB sessionStore,
                             DataRepository tokenStore,
                             ContextProvider3 eventSink,
                             AppDialogDependency navigator) {
        this.sessionStore = sessionStore;
        this.tokenStore = tokenStore;
        this.eventSink = eventSink;
        this.navigator = navigator;
    }

    /**
     * Status 400, 401 or 403 clears stored tokens and posts NoopResult rather than an error, with
     * nothing re-saved. Status 500 posts ErrorEvent and re-saves the previous token. Any other
     * status, such as 404, only posts ErrorEvent.
     */
    public static final void handleError(AuthResultHandler authResultHandler, ElkEventClose elkEventClose, AppTokenResult appTokenResult) {
        int statusCode = elkEventClose.statusCode;
        if (statusCode == 400 || statusCode == 401 || statusCode == 403) {
            ((AppTokenStorage) authResultHandler.tokenStore).clear();
            ((ContextProvider3Impl) authResultHandler.eventSink).requestSync(NoopResult.INSTANCE);
            return;
        }

        if (statusCode == 500) {
            ((ContextProvider3Impl) authResultHandler.eventSink).requestSync(ErrorEvent.INSTANCE);

            // Store the previous token again with a fresh timestamp
            long epochMillis = new Date().getTime();

            // With no previous result this branch writes nothing, so the store is left as it was.
            if (appTokenResult != null) {
                AppTokenResult appTokenResult1 = new AppTokenResult(
                        appTokenResult.code,
                        appTokenResult.state,
                        appTokenResult.token,
                        epochMillis,
                        appTokenResult.model
                );
                ((AppTokenStorage) authResultHandler.tokenStore).save(appTokenResult1);
            }
        } else {
            ((ContextProvider3Impl) authResultHandler.eventSink).requestSync(ErrorEvent.INSTANCE);
        }
    }

    public static final void handleAuthResult(AuthResultHandler authResultHandler,
                                              AuthRequest authRequest,
                                              AppTokenResult appTokenResult) {
        // This timestamp stamps a freshly parsed result; the failure branch takes its own.
        long epochMillis = new Date().getTime();
        AppTokenData2 appTokenData2Data = ((AppTokenResponse) authRequest.response).getData();
        AppTokenResult parsed = null;

        if (appTokenData2Data != null) {
            // The auth model is carried over from the previous result because only code, state and
            // token are read from the response; with no previous result it stays null.
            TypeAuthModel type = appTokenResult != null ? appTokenResult.model : null;
            String code = appTokenData2Data.getCode();
            // If any of code, state or token is null, parsed stays null and control goes to the
            // failure branch.
            if (code != null) {
                String state = appTokenData2Data.getState();
                if (state != null) {
                    String token = appTokenData2Data.getToken();
                    if (token != null) {
                        parsed = new AppTokenResult(code, state, token, epochMillis, type);
                    }
                }
            }
        }

        if (parsed != null) {
            ((AppTokenStorage) authResultHandler.tokenStore).save(parsed);
            ((ContextProvider3Impl) authResultHandler.eventSink).requestSync(SuccessEvent.INSTANCE);
        } else {
            ((ContextProvider3Impl) authResultHandler.eventSink).requestSync(ErrorEvent.INSTANCE);

            // Store the previous token again with a fresh timestamp
            long epochMillis2 = new Date().getTime();
            // The previous code, state, token and model are saved unchanged; only the timestamp is
            // replaced, so a failed refresh keeps the old token.
            if (appTokenResult != null) {
                AppTokenResult appTokenResult1 = new AppTokenResult(
                        appTokenResult.code,
                        appTokenResult.state,
                        appTokenResult.token,
                        epochMillis2,
                        appTokenResult.model
                );
                ((AppTokenStorage) authResultHandler.tokenStore).save(appTokenResult1);
            }
        }
    }

    /**
     * Static accessor taking the handler as an explicit argument, like the two below.
     */
    public static final ContextProvider3 getEventSink(AuthResultHandler authResultHandler) {
        return authResultHandler.eventSink;
    }

    public static final DataRepository getTokenStore(AuthResultHandler authResultHandler) {
        return authResultHandler.tokenStore;
    }

    public static final ServiceB getSessionStore(AuthResultHandler authResultHandler) {
        return authResultHandler.sessionStore;
    }

}
