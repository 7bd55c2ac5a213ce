/*
 * Screen event that asks for the partner info modal of a store.
 */
package app.events3

data class PartnerInformerAction(val storeId: String) : ScreenEvent() {
    override fun toString(): String = "PartnerInformer(storeId=$storeId)"
}
