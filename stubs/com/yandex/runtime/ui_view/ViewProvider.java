// Stand-in for Yandex MapKit runtime's ViewProvider (the MapKit SDK, a map renderer, is not served by any registry):
// holds the view a placemark shows, only the members the project calls.
package com.yandex.runtime.ui_view;

import android.view.View;

public class ViewProvider {

    private final View view;

    public ViewProvider(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
