/*
 * Converts a cart totals response into TotalsDomainModel, or null when the total price or product
 * count is missing. A zero crossed price or zero bonuses become null.
 */
package app.network.mappers

import app.totals.TotalPriceDomainModel
import app.totals.TotalsDomainModel
import ru.zenvenix.data.network.response.cart.TotalsResponse

class TotalsMapper : ResponseMapper {

    override fun toModel(source: Any): TotalsDomainModel? {
        return toTotals(source as TotalsResponse)
    }

    companion object {

        @JvmStatic
        fun toTotals(source: TotalsResponse): TotalsDomainModel? {
            return when {
                source.totalPrice?.price == null || source.totalProductsCount == null -> null
                else -> TotalsDomainModel(
                    price = source.totalPrice.run {
                        TotalPriceDomainModel(
                            actual = price!!,
                            old = if (crossed == 0.0) null else crossed,
                            delivery = delivery
                        )
                    },
                    productsCount = source.totalProductsCount,
                    discounts = source.discounts?.filter {
                        // Discounts lacking a title or value, or with a value of 0.0, are dropped,
                        // and the rest become title-value pairs.
                        it.title != null && it.value != null && it.value != 0.0
                    }?.map { Pair(it.title!!, it.value!!) } ?: emptyList<Any>(),
                    bonuses = source.totalBonuses.run { if (this == 0.0) null else this }
                )
            }
        }
    }
}
