package location

import ru.zenvenix.utils.location.LatLong

/**
 * The user's position as the nearest-region lookup sends it; null when no fix is known.
 */
data class LocationRequest(val location: LatLong?)
