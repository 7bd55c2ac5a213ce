// Stand-in for Yandex MapKit's MapKit (MapKit is not served by Maven Central): only the members the app calls.
// It counts the screens that started it, as MapKit does to pause itself when none is visible.
package com.yandex.mapkit;

import com.yandex.mapkit.map.MapWindow;
import com.yandex.mapkit.user_location.UserLocationLayer;

public final class MapKit {
    public final String apiKey;
    private int started;

    MapKit(String apiKey) {
        this.apiKey = apiKey;
    }

    public synchronized void onStart() {
        started++;
    }

    public synchronized void onStop() {
        if (started > 0) {
            started--;
        }
    }

    public UserLocationLayer createUserLocationLayer(MapWindow mapWindow) {
        return new UserLocationLayer(mapWindow);
    }
}
