// Stand-in for Yandex MapKit's PlacemarkMapObject (the MapKit SDK, a map renderer, is not served by any registry):
// a marker's point, icon (or view) and style; nothing is drawn. Only the members the project calls.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;
import com.yandex.runtime.ui_view.ViewProvider;

public class PlacemarkMapObject extends MapObject {

    private Point geometry;
    private ImageProvider icon;
    private IconStyle iconStyle;
    private ViewProvider view;

    public Point getGeometry() {
        return geometry;
    }

    public void setGeometry(Point geometry) {
        this.geometry = geometry;
    }

    public ImageProvider getIcon() {
        return icon;
    }

    public void setIcon(ImageProvider icon) {
        this.icon = icon;
    }

    public void setIcon(ImageProvider icon, IconStyle style) {
        this.icon = icon;
        this.iconStyle = style;
    }

    public IconStyle getIconStyle() {
        return iconStyle;
    }

    public ViewProvider getView() {
        return view;
    }

    public void setView(ViewProvider view) {
        this.view = view;
    }
}
