// Stand-in for Yandex MapKit's MapKitFactory (MapKit is not served by Maven Central): only the members the app calls.
// It keeps the API key and, as MapKit does, refuses initialize without one and getInstance before initialize.
package com.yandex.mapkit;

import android.content.Context;

public final class MapKitFactory {
    private static String apiKey;
    private static MapKit instance;

    private MapKitFactory() {
    }

    public static synchronized void setApiKey(String key) {
        apiKey = key;
    }

    public static synchronized void initialize(Context context) {
        if (apiKey == null || apiKey.isEmpty()) {
            throw new IllegalStateException("MapKit API key is not set");
        }
        if (instance == null) {
            instance = new MapKit(apiKey);
        }
    }

    public static synchronized MapKit getInstance() {
        if (instance == null) {
            throw new IllegalStateException("MapKitFactory.initialize was not called");
        }
        return instance;
    }
}
