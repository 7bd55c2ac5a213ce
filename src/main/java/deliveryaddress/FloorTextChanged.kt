/*
 * Delivery action that carries a changed floor text value.
 */
package deliveryaddress

data class FloorTextChanged(val value: String) : DeliveryBaseAction()
