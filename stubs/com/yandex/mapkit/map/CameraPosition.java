// Stand-in for Yandex MapKit's map CameraPosition (the MapKit SDK is not served by any registry):
// the camera's target point, zoom, azimuth and tilt, only the members the project calls.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

import java.util.Objects;

public class CameraPosition {

    private final Point target;
    private final float zoom;
    private final float azimuth;
    private final float tilt;

    public CameraPosition(Point target, float zoom, float azimuth, float tilt) {
        this.target = target;
        this.zoom = zoom;
        this.azimuth = azimuth;
        this.tilt = tilt;
    }

    public Point getTarget() {
        return target;
    }

    public float getZoom() {
        return zoom;
    }

    public float getAzimuth() {
        return azimuth;
    }

    public float getTilt() {
        return tilt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CameraPosition)) return false;
        CameraPosition o = (CameraPosition) other;
        return zoom == o.zoom && azimuth == o.azimuth && tilt == o.tilt
                && (target == o.target || (target != null && o.target != null
                && target.getLatitude() == o.target.getLatitude()
                && target.getLongitude() == o.target.getLongitude()));
    }

    @Override
    public int hashCode() {
        return target == null ? Objects.hash(zoom, azimuth, tilt)
                : Objects.hash(target.getLatitude(), target.getLongitude(), zoom, azimuth, tilt);
    }
}
