package geo

import location.UpdatesState
import ru.zenvenix.utils.location.LatLong
import ru.zenvenix.utils.location.UserLocationState

/**
 * The user's coordinates while the location updates; null while it loads, is not granted or is undefined.
 */
fun UserLocationState.toLatLong(): LatLong? = (this as? UpdatesState)?.latLong
