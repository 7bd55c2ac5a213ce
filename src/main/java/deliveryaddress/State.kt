/*
 * Screen state holding the map camera position, address inputs, user location and UI flags, plus a
 * mutable loading flag.
 */
package deliveryaddress

import app.sheet.ViewState
import com.yandex.mapkit.map.CameraPosition
import ru.zenvenix.ui.main.addresses.map.model.DeliveryAddressInputs
import app.notification.NotificationPresentationModel
import app.state4.TextValue2 as Text
import ru.zenvenix.utils.location.UserLocationState

data class State(
    val title: Text,
    val cameraPosition: CameraPosition,
    val addressInputs: DeliveryAddressInputs,
    val userLocationState: UserLocationState,
    val notification: NotificationPresentationModel?,
    val showClearIcon: Boolean,
    val buttonTitle: Text,
    val cancelButtonVisible: Boolean
) : ViewState() {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it. Each copy starts at false and
     * must be set again.
     */
    var isLoading: Boolean = false

    /** Where the chosen address lies; null until an address is chosen. */
    val placemarkLocation get() = addressInputs.address?.latLong
}
