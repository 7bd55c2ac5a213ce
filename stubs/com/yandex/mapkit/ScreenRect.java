// Stand-in for Yandex MapKit's ScreenRect (the MapKit SDK, a map renderer, is not served by any registry):
// a rectangle of the map view between two screen points, only the members the project calls.
package com.yandex.mapkit;

public class ScreenRect {

    private final ScreenPoint topLeft;
    private final ScreenPoint bottomRight;

    public ScreenRect(ScreenPoint topLeft, ScreenPoint bottomRight) {
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
    }

    public ScreenPoint getTopLeft() {
        return topLeft;
    }

    public ScreenPoint getBottomRight() {
        return bottomRight;
    }
}
