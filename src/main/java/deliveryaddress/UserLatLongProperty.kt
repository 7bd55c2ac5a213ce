/*
 * Converts a state's user location into a lat/long through toLatLong.
 */
package deliveryaddress

import geo.toLatLong

object UserLatLongProperty {
    fun get(state: State) = state.userLocationState.toLatLong()
}
