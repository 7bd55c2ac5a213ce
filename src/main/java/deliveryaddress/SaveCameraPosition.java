/*
 * Delivery map action holding a map camera position to keep. Equality and the hash delegate to the
 * CameraPosition object.
 */
package deliveryaddress;

import com.yandex.mapkit.map.CameraPosition;

public final class SaveCameraPosition extends DeliveryBaseAction {
    public final CameraPosition cameraPosition;

    public SaveCameraPosition(CameraPosition cameraPosition) {
        super();
        this.cameraPosition = cameraPosition;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            SaveCameraPosition save = other instanceof SaveCameraPosition ? (SaveCameraPosition) other : null;
            // Equality depends on CameraPosition.equals, and a null position would throw here and
            // in hashCode.
            if (save == null || !cameraPosition.equals(save.cameraPosition)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return cameraPosition.hashCode();
    }

    @Override
    public final String toString() {
        return "SaveCameraPosition(cameraPosition=" + cameraPosition + ")";
    }
}
