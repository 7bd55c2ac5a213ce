package products

import product.model.PriceDomainModel
import ru.zenvenix.data.network.response.common.PriceResponse

/**
 * Maps a product's price from the API. A price without its id or base value maps to null.
 */
class ProductPriceMapper {

    fun map(response: PriceResponse?): PriceDomainModel? {
        val id = response?.id ?: return null
        val base = response.base ?: return null
        return PriceDomainModel(
            id = id,
            base = base,
            crossed = response.crossed,
            discountPercent = response.discountPercent,
            expiring = response.expiring
        )
    }
}
