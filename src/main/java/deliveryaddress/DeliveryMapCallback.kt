/*
 * Runs one of six fragment actions as a no-argument function chosen by i. Value 0 dispatches
 * ClearAddressClicked, 1 closes the screen, 2 returns the fragment args in a ParameterList, 3
 * recenters on the user, 4 zooms in, and any other value zooms out.
 */
package deliveryaddress

import com.yandex.mapkit.Animation

import injection.ParameterList

import mainnavigation.MainRouter

import ru.zenvenix.ui.main.addresses.map.DeliveryAddressMapFragment

// i selects which fragment callback this instance runs
class DeliveryMapCallback(
    val f: DeliveryAddressMapFragment,
    val i: Int,
) : Function0<Any> {
    /**
     * Every branch except 2 returns Unit.
     */
    override fun invoke(): Any = when (i) {
        0 -> {
            f.viewModel.dispatch(ClearAddressClicked)
            Unit
        }
        1 -> {
            (f.router as MainRouter).closeScreen()
            Unit
        }
        2 -> ParameterList(mutableListOf(f.args))
        3 -> {
            // Nothing moves when the location layer has no camera position or target; otherwise
            // the camera goes to zoom 13.
            f.userLocationLayer.cameraPosition()?.target?.let {
                f.moveCamera(it, 13.0f, Animation(Animation.Type.SMOOTH, 0.5f))
            }
            Unit
        }
        4 -> {
            f.zoomCamera(1)
            Unit
        }
        else -> {
            f.zoomCamera(-1)
            Unit
        }
    }
}
