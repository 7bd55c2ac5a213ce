// Stand-in for Firebase Crashlytics' FirebaseCrashlytics (Firebase is not served by Maven Central): only the
// members the app calls. There is no crash server: a recorded exception goes to the device log.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w("FirebaseCrashlytics", "recorded non-fatal exception", throwable);
    }
}
