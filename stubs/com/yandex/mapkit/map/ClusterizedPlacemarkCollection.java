// Stand-in for Yandex MapKit's ClusterizedPlacemarkCollection (the MapKit SDK, a map renderer, is not served by any
// registry): placemarks that clusterPlacemarks groups; here placemarks at the same point form one cluster (no screen
// distances exist without a renderer), and the listener is told of each cluster of two or more.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ClusterizedPlacemarkCollection extends MapObjectCollection {

    private final ClusterListener listener;
    private final List<Cluster> clusters = new ArrayList<>();

    ClusterizedPlacemarkCollection(ClusterListener listener) {
        this.listener = listener;
    }

    public void clusterPlacemarks(double clusterRadius, int minZoom) {
        clusters.clear();
        LinkedHashMap<String, List<PlacemarkMapObject>> byPoint = new LinkedHashMap<>();
        for (MapObject object : objects) {
            if (object instanceof PlacemarkMapObject) {
                Point p = ((PlacemarkMapObject) object).getGeometry();
                String key = p == null ? "" : p.getLatitude() + "," + p.getLongitude();
                byPoint.computeIfAbsent(key, k -> new ArrayList<>()).add((PlacemarkMapObject) object);
            }
        }
        for (List<PlacemarkMapObject> group : byPoint.values()) {
            if (group.size() > 1) {
                Cluster cluster = new Cluster(group);
                clusters.add(cluster);
                cluster.getAppearance().tapListeners.addAll(tapListeners);
                listener.onClusterAdded(cluster);
            }
        }
    }

    public List<Cluster> getClusters() {
        return new ArrayList<>(clusters);
    }
}
