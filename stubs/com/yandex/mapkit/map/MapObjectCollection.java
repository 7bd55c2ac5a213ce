// Stand-in for Yandex MapKit's MapObjectCollection (the MapKit SDK, a map renderer, is not served by any registry):
// the placemarks and clustered collections put on a map, only the members the project calls.
package com.yandex.mapkit.map;

import java.util.ArrayList;
import java.util.List;

public class MapObjectCollection extends MapObject {

    final List<MapObject> objects = new ArrayList<>();

    public PlacemarkMapObject addPlacemark() {
        PlacemarkMapObject placemark = new PlacemarkMapObject();
        objects.add(placemark);
        return placemark;
    }

    public ClusterizedPlacemarkCollection addClusterizedPlacemarkCollection(ClusterListener listener) {
        ClusterizedPlacemarkCollection collection = new ClusterizedPlacemarkCollection(listener);
        objects.add(collection);
        return collection;
    }

    public void remove(MapObject object) {
        objects.remove(object);
    }

    public void clear() {
        objects.clear();
    }

    public List<MapObject> getObjects() {
        return new ArrayList<>(objects);
    }
}
