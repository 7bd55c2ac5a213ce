/*
 * Reads the user location state from a delivery address state.
 */
package deliveryaddress

object UserLocationStateProperty {
    fun get(state: State) = state.userLocationState
}
