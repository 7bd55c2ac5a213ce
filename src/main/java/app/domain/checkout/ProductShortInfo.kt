/*
 * Holds a product's ids, price and bundle flag, plus optional name, external id and crossed value.
 */
package app.domain.checkout

data class ProductShortInfo(
    val productId: String,
    val priceId: String,
    val price: Double,
    val isBundle: Boolean,
    val name: String?,
    val extId: String?,
    val crossed: Double?
)
