package callback

import app.events3.AddressChangedEvent
import app.events3.StoreSelectionViewModel
import com.yandex.mapkit.geometry.Point

/**
 * What runs after the stores of a screen event have loaded, picked by kind. Kind 7: after a
 * searched address changed, the map moves to that address.
 */
class EventCallback(
    private val kind: Int,
    private val viewModel: StoreSelectionViewModel,
    private val event: Any?,
) : Callback<Any> {
    override fun onResult(result: Any) {
        when (kind) {
            7 -> (event as AddressChangedEvent).result.latLong.let {
                viewModel.moveCamera(Point(it.latitude, it.longitude), ADDRESS_ZOOM)
            }
        }
    }

    private companion object {
        const val ADDRESS_ZOOM = 15f
    }
}
