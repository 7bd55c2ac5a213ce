/*
 * Reads from a state whether the clear icon is shown.
 */
package deliveryaddress

object ShowClearIconProperty {
    fun get(state: State) = state.showClearIcon
}
