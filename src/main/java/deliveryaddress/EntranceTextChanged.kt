/*
 * Delivery action that carries a changed entrance text value.
 */
package deliveryaddress

data class EntranceTextChanged(val value: String) : DeliveryBaseAction()
