// Stand-in for Yandex MapKit's UserLocationLayer (the MapKit SDK, a map renderer, is not served by any registry):
// whether the user's position is shown and the camera position that centres on it (none while no position is
// known: the stand-in has no location source). Only the members the project calls.
package com.yandex.mapkit.user_location;

import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.MapWindow;

public class UserLocationLayer {

    private final MapWindow mapWindow;
    private boolean visible;

    public UserLocationLayer(MapWindow mapWindow) {
        this.mapWindow = mapWindow;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public CameraPosition cameraPosition() {
        return null;
    }
}
