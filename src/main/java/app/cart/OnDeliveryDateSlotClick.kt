/*
 * User action for a click on a delivery date slot, identified by id.
 */
package app.cart

data class OnDeliveryDateSlotClick(
    val id: String
): CartUserAction()
