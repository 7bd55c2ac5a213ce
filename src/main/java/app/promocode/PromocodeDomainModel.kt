/*
 * Promo code with a name and an optional id.
 */
package app.promocode

data class PromocodeDomainModel(val id: String?, val name: String)
