/*
 * Function object that wraps a given string in an EntranceTextChanged action.
 */
package deliveryaddress

object EntranceTextChangedMapper : (String) -> EntranceTextChanged {
    override operator fun invoke(value: String) = EntranceTextChanged(value)
}
