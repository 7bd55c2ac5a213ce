/*
 * Screen event confirming a store; withWarns turns on the split-order check in confirmStore.
 */
package app.events3

data class StoreConfirmAction(val storeId: String, val withWarns: Boolean) : ScreenEvent() {
    override fun toString(): String = "StoreConfirm(storeId=$storeId, withWarns=$withWarns)"
}
