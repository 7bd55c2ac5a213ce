/*
 * Action that carries the entry code field's current text as a string value.
 */
package deliveryaddress

data class EnterCodeTextChanged(val value: String) : DeliveryBaseAction()
