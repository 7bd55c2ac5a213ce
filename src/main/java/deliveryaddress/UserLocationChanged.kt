package deliveryaddress

import app.sheet.ViewEffect
import ru.zenvenix.utils.location.LatLong

/** The user's position became known or moved: the map frames it with the placemark. */
data class UserLocationChanged(val userLocation: LatLong?) : ViewEffect()
