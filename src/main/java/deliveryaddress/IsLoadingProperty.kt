/*
 * Reads and writes a state's loading flag; setting null or a non-Boolean throws.
 */
package deliveryaddress

object IsLoadingProperty {
    fun get(state: State) = state.isLoading

    fun set(state: State, value: Any?) {
        state.isLoading = value as Boolean
    }
}
