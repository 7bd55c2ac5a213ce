/*
 * Holds a product price: a required base amount and optional crossed amount, discount percent and
 * expiring info.
 */
package product.model

import ru.zenvenix.data.network.response.common.ExpiringResponse

data class PriceDomainModel(
    val id: String,
    val base: Double,
    val crossed: Double?,
    val discountPercent: Double?,
    val expiring: ExpiringResponse?,
)
