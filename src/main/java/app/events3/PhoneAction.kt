/*
 * Screen event that asks to dial the phone number of a store.
 */
package app.events3

data class PhoneAction(val storeId: String) : ScreenEvent() {
    override fun toString(): String = "Phone(storeId=$storeId)"
}
