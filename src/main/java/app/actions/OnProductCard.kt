/*
 * Order button event pairing a product id with an isBundle flag, compared by value.
 */
package app.actions

data class OnProductCard(val id: String, val isBundle: Boolean) : OrderButtonEvent()
