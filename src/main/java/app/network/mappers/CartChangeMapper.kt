/*
 * Converts a cart-change response into a domain model of product count and amount, returning null
 * unless every property of the response is set.
 */
package app.network.mappers

import app.domain.checkout.ChangeCartProductDomainModel
import kotlin.reflect.full.memberProperties
import ru.zenvenix.data.network.response.cart.ChangeCartProductResponse

class CartChangeMapper : ResponseMapper {

    override fun toModel(source: Any): ChangeCartProductDomainModel? {
        // The cast throws ClassCastException for any other type; after it, source is treated as
        // the response type.
        source as ChangeCartProductResponse?
        return when {
            // Only map responses whose properties are all set.
            source == null || !ChangeCartProductResponse::class.memberProperties
                .all { it.get(source) != null } -> return null

            else -> ChangeCartProductDomainModel(
                source.productsCount!!,
                source.amount!!
            )
        }
    }
}
