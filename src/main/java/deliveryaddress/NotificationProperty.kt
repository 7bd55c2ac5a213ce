/*
 * Reads the optional notification model from a delivery address state.
 */
package deliveryaddress

object NotificationProperty {
    fun get(state: State) = state.notification
}
