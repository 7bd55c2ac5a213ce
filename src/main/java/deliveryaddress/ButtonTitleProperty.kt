/*
 * Reads the button title text from a delivery address state.
 */
package deliveryaddress

object ButtonTitleProperty {
    fun get(state: State) = state.buttonTitle
}
