/*
 * Builds a force-replace request for cartId from the cart's error products and sends it through
 * the repository's api.
 */
package app.checkout3

import ru.zenvenix.data.network.errors.ChangeCartErrorResponse
import ru.zenvenix.data.network.request.ForceReplaceProductBody
import ru.zenvenix.data.network.request.ForceReplaceProductsBody

internal class ForceReplaceLambda(
    private val repository: StoreRepository,
    private val cartId: String,
    private val errorProducts: List<ChangeCartErrorResponse.ErrorProductResponse>
) {
    suspend operator fun invoke(): Any? {
        // Each error product keeps only its id and type. An empty list gives a body with no
        // products.
        val products = errorProducts.map {
            ForceReplaceProductBody(it.id, it.type)
        }
        val body = ForceReplaceProductsBody(1, cartId, products)
        return repository.api.forceReplaceToBundle(body)
    }
}
