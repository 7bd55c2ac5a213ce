/*
 * User action that carries a coupon string and a boolean switch value.
 */
package app.cart

data class OnCouponSwitcher(
    val coupon: String,
    val value: Boolean
): CartUserAction()
