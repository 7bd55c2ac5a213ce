// Stand-in for Yandex MapKit's Cluster (the MapKit SDK, a map renderer, is not served by any registry):
// a group of placemarks shown as one, with the placemark that stands for it, only the members the project calls.
package com.yandex.mapkit.map;

import java.util.List;

public class Cluster {

    private final List<PlacemarkMapObject> placemarks;
    private final PlacemarkMapObject appearance = new PlacemarkMapObject();

    public Cluster(List<PlacemarkMapObject> placemarks) {
        this.placemarks = placemarks;
        if (!placemarks.isEmpty()) {
            appearance.setGeometry(placemarks.get(0).getGeometry());
        }
    }

    public int getSize() {
        return placemarks.size();
    }

    public List<PlacemarkMapObject> getPlacemarks() {
        return placemarks;
    }

    public PlacemarkMapObject getAppearance() {
        return appearance;
    }
}
