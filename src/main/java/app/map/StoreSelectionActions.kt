/*
 * Handles the map's three buttons, chosen by `kind`. Kind 1 centres the camera on the
 * user-location layer's target at the current zoom, and does nothing while that layer has no
 * camera position. Kind 2 zooms in by one level, and any other kind zooms out by one, around the
 * current target. Every move goes through `fragment.moveCamera`, which keeps azimuth and tilt.
 */
package app.map

import com.yandex.mapkit.mapview.MapView

class StoreSelectionActions(
    private val kind: Int,
    private val fragment: StoreSelectionMapFragment,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                val cameraPosition = fragment.userLocationLayer.cameraPosition()
                cameraPosition?.target?.let {
                    fragment.moveCamera(position = it)
                }
            }
            2 -> {
                val targetZoom =
                    (fragment.binding.mapWindow as MapView).mapWindow.map.cameraPosition.zoom
                        .plus(1)
                fragment.moveCamera(zoom = targetZoom)
            }
            else -> {
                val targetZoom =
                    (fragment.binding.mapWindow as MapView).mapWindow.map.cameraPosition.zoom
                        .minus(1)
                fragment.moveCamera(zoom = targetZoom)
            }
        }
    }
}
