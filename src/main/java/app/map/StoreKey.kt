/*
 * Identifies a map state by store id, with an optional zoom level.
 */
package app.map

data class StoreKey(val storeId: String, val zoom: Float?) : MapStateBase() {
    override fun toString(): String = "Store(storeId=$storeId, zoom=$zoom)"
}
