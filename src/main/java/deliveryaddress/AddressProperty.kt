/*
 * Reads the address held in a state's address inputs, which may be null.
 */
package deliveryaddress

object AddressProperty {
    fun get(state: State) = state.addressInputs.address
}
