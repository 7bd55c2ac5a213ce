/*
 * Handles taps on store-map objects for the host fragment, with kind choosing the behavior. A
 * marker tap reads the StoreMapMarker in the object's user data, asks the map view model to open
 * that store's card and writes the id into the selection view model's query flow; a cluster tap
 * zooms the camera one level in on the tapped point.
 */
package app.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.mapview.MapView;

import app.events3.StoreCardAction;

import kotlinx.coroutines.flow.MutableStateFlow;

import ui.binding.ItemCardBinding;

public final class MapObjectTapHandler implements MapObjectTapListener {

    // 0: marker tap, otherwise: cluster tap
    public final int kind;

    public final StoreSelectionMapFragment host;

    public MapObjectTapHandler(StoreSelectionMapFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final boolean onMapObjectTap(MapObject mapObject, Point point) {
        switch (this.kind) {
            case 0:
                Object userData = mapObject.getUserData();
                // Objects carrying any other user data are not handled, and returning false leaves
                // the tap unconsumed.
                StoreMapMarker storeMapMarker = userData instanceof StoreMapMarker ? (StoreMapMarker) userData : null;
                if (storeMapMarker == null) {
                    return false;
                }
                String id = storeMapMarker.getId();
                StoreSelectionMapFragment storeSelectionMapFragment = this.host;
                storeSelectionMapFragment.getMapViewModel().processIntent(new StoreCardAction(id));
                // Writing query feeds StoreSelectionViewModel's combined store flow with this id.
                MutableStateFlow mutableStateFlow = storeSelectionMapFragment.getStoreSelectionViewModel().query;
                mutableStateFlow.setValue(id);
                return true;
            default:
                StoreSelectionMapFragment storeSelectionMapFragment2 = this.host;
                ItemCardBinding itemCardBinding = storeSelectionMapFragment2.getBinding();
                // One level above the current zoom, so 12.0 becomes 13.0; the completion callback
                // does nothing.
                float zoom = ((MapView) itemCardBinding.first).getMapWindow().getMap().getCameraPosition().getZoom() + 1;
                storeSelectionMapFragment2.moveCamera(point, zoom, finished -> kotlin.Unit.INSTANCE);
                return true;
        }
    }
}
