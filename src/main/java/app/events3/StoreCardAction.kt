/*
 * Screen event that opens a store's info modal and focuses that store on the map.
 */
package app.events3

data class StoreCardAction(val storeId: String) : ScreenEvent() {
    override fun toString(): String = "StoreCard(storeId=$storeId)"
}
