/*
 * Function object that wraps a given string in an EnterCodeTextChanged action.
 */
package deliveryaddress

object HouseTextChangedFactory : (String) -> EnterCodeTextChanged {
    override operator fun invoke(value: String) = EnterCodeTextChanged(value)
}
