package product.model

/**
 * How a product can be obtained: units available today, units available upon request, and the
 * flags read from ObtainMethodsResponse (ObtainMethodsMapper fills it, missing values as 0/false):
 * delivery possible, and [isAvailable], the product is had only through one click (oneClickOnly).
 */
data class StockCounter(
    val available: Int,
    val total: Int,
    val deliveryPossible: Boolean,
    val isAvailable: Boolean
)
