/*
 * Loads product lists through the mobile API and converts each wrapped response into domain models
 * with one shared products mapper.
 */
package app.checkout3

import app.coroutines.CoroutineHelper
import app.network.api.MobileApi
import app.network.result.mapResponse
import app.network2.NetworkResult
import product.mapping.ProductsResponseMapper
import product.model.ProductDomainModel

class RangeUseCase(
    val api: MobileApi,
    private val mapper: ProductsResponseMapper,
) {
    suspend fun fetchDefault(): NetworkResult<List<ProductDomainModel>> {
        val result = CoroutineHelper.safeApiCall { api.getSpecialForYou() }
        return result.mapResponse(mapper)
    }

    suspend fun fetchPage(pageSize: Int, page: Int): NetworkResult<List<ProductDomainModel>> {
        // The arguments go in as page and then pageSize, the reverse of this method's parameter
        // order.
        val result = CoroutineHelper.safeApiCall { api.getPreviouslyBought(page, pageSize) }
        return result.mapResponse(mapper)
    }
}
