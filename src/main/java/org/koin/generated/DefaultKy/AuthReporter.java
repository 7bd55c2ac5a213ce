/*
 * Builds authentication analytics events and passes each one to the EventTracker. Every event
 * shares the same context: partner id and stand data from the session store (cast to
 * StandStorage), a token from WebAuthHelper, and a session id from the settings holder (cast to
 * AuthEventHolder). reportResult, reportButton and reportAuth differ only in the event type and
 * the extra fields they add.
 */
package org.koin.generated.DefaultKy;

import sid.sdk.global.models.TypeAuthModel;

import text.TextUtils2;

public final class AuthReporter {
    public final EventTracker sender;
    public final DependencyB2 session;
    public final DependencyC settings;

    public AuthReporter(EventTracker eventTracker, DependencyB2 dependencyB2, DependencyC dependencyC) {
        eventTracker.getClass();
        dependencyB2.getClass();
        dependencyC.getClass();
        this.sender = eventTracker;
        this.session = dependencyB2;
        this.settings = dependencyC;
    }

    public final void reportResult(final String str) {
        String partnerId = ((StandStorage) this.session).getPartnerId();
        String token = WebAuthHelper.getToken();
        String sessionId = ((AuthEventHolder) this.settings).sessionId;
        // Picks one of two fixed encoded constants depending on whether an auth scheme is
        // available, then decodes the chosen one.
        String decodedValue = StringCodec.safeDecode(AuthIntentLauncher.tryAuthSchemes() ? "63324a7662413d3d" : "626d39755a513d3d");
        StandStorage standStorage = (StandStorage) this.session;
        String clickStreamStandsId = standStorage.clickStreamStandsId;
        // The initialized flag is sent as the text "1" or "0".
        String initialized = standStorage.initialized ? "1" : "0";
        // Status is "success" when str is null or blank and "fail" otherwise; for example,
        // reportResult(" ") yields success, while reportResult("timeout") yields fail and carries
        // that text as detail.
        AuthResult authResult = new AuthResult("android_1.8.16", partnerId, token, sessionId, decodedValue, clickStreamStandsId, initialized, (str == null || TextUtils2.isBlank(str)) ? "success" : "fail", str, "AUTH");
        this.sender.sendEvent(authResult);
    }

    public static void reportEmpty(AuthReporter reporter) {
        reporter.reportResult(null);
    }

    public final void reportButton(final TypeAuthModel typeAuthModel) {
        String partnerId = ((StandStorage) this.session).getPartnerId();
        String token = WebAuthHelper.getToken();
        String sessionId = ((AuthEventHolder) this.settings).sessionId;
        String decodedValue = StringCodec.safeDecode(AuthIntentLauncher.tryAuthSchemes() ? "63324a7662413d3d" : "626d39755a513d3d");
        StandStorage standStorage = (StandStorage) this.session;
        String clickStreamStandsId = standStorage.clickStreamStandsId;
        String initialized = standStorage.initialized ? "1" : "0";
        // A null model gives a null type instead of failing.
        String type = typeAuthModel != null ? typeAuthModel.getType() : null;
        ButtonClick buttonClick = new ButtonClick("android_1.8.16", partnerId, token, sessionId, decodedValue, clickStreamStandsId, initialized, type, "BUTTON");
        this.sender.sendEvent(buttonClick);
    }

    public static void reportAuth(AuthReporter reporter, String str, boolean z, int i) {
        // Bit 1 of i replaces str with null and bit 2 replaces z with false; i = 3 sends null and
        // false whatever was passed.
        String message = (i & 1) != 0 ? null : str;
        boolean flag = (i & 2) != 0 ? false : z;
        WebViewErrorForAuth webViewErrorForAuth = new WebViewErrorForAuth("SID", "app", "AUTH", ((StandStorage) reporter.session).clickStreamStandsId, WebAuthHelper.getToken(), "android_1.8.16", ((StandStorage) reporter.session).getPartnerId(), message, flag);
        reporter.sender.sendEvent(webViewErrorForAuth);
    }
}
