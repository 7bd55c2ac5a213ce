// Stand-in for Yandex MapKit's Map (the MapKit SDK, a map renderer, is not served by any registry):
// it keeps the camera position (a move sets it at once and reports it finished) and the map objects;
// nothing is drawn. Only the members the project calls.
package com.yandex.mapkit.map;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.Point;

public class Map {

    /** Told when a camera move ends; true when it ran to its end. */
    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }

    private CameraPosition cameraPosition = new CameraPosition(new Point(0.0, 0.0), 10f, 0f, 0f);
    private final MapObjectCollection mapObjects = new MapObjectCollection();

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public MapObjectCollection getMapObjects() {
        return mapObjects;
    }

    public void move(CameraPosition position) {
        cameraPosition = position;
    }

    public void move(CameraPosition position, Animation animation, CameraCallback callback) {
        cameraPosition = position;
        if (callback != null) {
            callback.onMoveFinished(true);
        }
    }
}
