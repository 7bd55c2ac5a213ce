// Stand-in for Yandex MapKit's ClusterListener (the MapKit SDK, a map renderer, is not served by any registry).
package com.yandex.mapkit.map;

public interface ClusterListener {
    void onClusterAdded(Cluster cluster);
}
