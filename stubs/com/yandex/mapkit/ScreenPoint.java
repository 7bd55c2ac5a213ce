// Stand-in for Yandex MapKit's ScreenPoint (the MapKit SDK, a map renderer, is not served by any registry):
// a point on the map view in pixels, only the members the project calls.
package com.yandex.mapkit;

public class ScreenPoint {

    private final float x;
    private final float y;

    public ScreenPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
