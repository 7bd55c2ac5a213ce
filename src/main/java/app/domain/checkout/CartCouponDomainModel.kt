/*
 * Holds a coupon's label, title and subtitle text, plus a value that may be null.
 */
package app.domain.checkout

data class CartCouponDomainModel(
    val label: String,
    val title: String,
    val subtitle: String,
    val value: String?
)
