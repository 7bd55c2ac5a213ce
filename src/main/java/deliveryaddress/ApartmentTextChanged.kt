/*
 * Action that carries the apartment field's current text as a string value.
 */
package deliveryaddress

data class ApartmentTextChanged(val value: String) : DeliveryBaseAction()
