// Stand-in for Yandex MapKit's MapWindow (the MapKit SDK, a map renderer, is not served by any registry):
// the map of one map view and its focus rectangle, only the members the project calls.
package com.yandex.mapkit.map;

import com.yandex.mapkit.ScreenRect;
import com.yandex.mapkit.mapview.MapView;

public class MapWindow {

    private final MapView view;
    private final Map map = new Map();
    private ScreenRect focusRect;

    public MapWindow(MapView view) {
        this.view = view;
    }

    public Map getMap() {
        return map;
    }

    /** The map view's width in pixels. */
    public int width() {
        return view.getWidth();
    }

    /** The map view's height in pixels. */
    public int height() {
        return view.getHeight();
    }

    public ScreenRect getFocusRect() {
        return focusRect;
    }

    public void setFocusRect(ScreenRect focusRect) {
        this.focusRect = focusRect;
    }
}
