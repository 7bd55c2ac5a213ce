/*
 * Function object that wraps a given string in an ApartmentTextChanged action.
 */
package deliveryaddress

object FloorTextChangedFactory : (String) -> ApartmentTextChanged {
    override operator fun invoke(value: String) = ApartmentTextChanged(value)
}
