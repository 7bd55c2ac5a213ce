// Stand-in for Yandex MapKit's MapObjectTapListener (the MapKit SDK, a map renderer, is not served by any registry).
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

public interface MapObjectTapListener {
    boolean onMapObjectTap(MapObject mapObject, Point point);
}
