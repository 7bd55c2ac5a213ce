// Stand-in for Yandex MapKit's IconStyle (the MapKit SDK, a map renderer, is not served by any registry):
// where an icon's anchor sits, only the members the project calls.
package com.yandex.mapkit.map;

import android.graphics.PointF;

public class IconStyle {

    private PointF anchor;

    public PointF getAnchor() {
        return anchor;
    }

    public void setAnchor(PointF anchor) {
        this.anchor = anchor;
    }
}
