// Stand-in for Firebase Performance Monitoring's URL connection wrapper (firebase is not served by
// Maven Central): no monitoring, the connection is handed back as it is.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
