/*
 * Cart user action that carries a promocode string as its only value.
 */
package app.cart

data class ApplyPromocode(val promocode: String) : CartUserActionBase()
