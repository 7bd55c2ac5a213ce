/*
 * Screen event that selects a store by id by launching StoreLambda.
 */
package app.events3

data class SelectStoreAction(val storeId: String) : ScreenEvent() {
    override fun toString(): String = "SelectStore(storeId=$storeId)"
}
