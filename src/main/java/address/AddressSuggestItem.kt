/*
 * A suggested address with its parts, coordinates, and optional house number and distance.
 */
package address

import ru.zenvenix.utils.location.LatLong

data class AddressSuggestItem(val value: String, val street: String, val city: String, val latLong: LatLong, val house: String?, val distance: Double?)
