/*
 * Reads from a state whether the cancel button is shown.
 */
package deliveryaddress

object CancelButtonVisibleProperty {
    fun get(state: State) = state.cancelButtonVisible
}
