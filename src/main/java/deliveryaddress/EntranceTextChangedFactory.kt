/*
 * Function object that wraps a given string in a FloorTextChanged action.
 */
package deliveryaddress

object EntranceTextChangedFactory : (String) -> FloorTextChanged {
    override operator fun invoke(value: String) = FloorTextChanged(value)
}
