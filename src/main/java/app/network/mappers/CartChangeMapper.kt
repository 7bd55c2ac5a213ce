package app.network.mappers

import app.domain.checkout.ChangeCartProductDomainModel
import bj.a_2
import ru.zenvenix.data.network.response.cart.ChangeCartProductResponse

class CartChangeMapper : ResponseMapper {

    override fun toModel(source: Any): ChangeCartProductDomainModel? {
        source as ChangeCartProductResponse?
        return when {
            // Only map responses whose properties are all set.
            source == null || !a_2.B(ChangeCartProductResponse::class)
                .all { it.get(source) != null } -> return null

            else -> ChangeCartProductDomainModel(
                productsCount = source.productsCount!!,
                amount = source.amount!!
            )
        }
    }
}
