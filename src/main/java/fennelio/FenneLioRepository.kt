/*
 * Wraps MobileApi calls in safeApiCall and returns NetworkResult values, passing the screen and
 * details responses through the injected mappers.
 */
package fennelio

import app.coroutines.CoroutineHelper.safeApiCall
import app.network.api.MobileApi
import app.network.result.extractBody
import app.network.result.mapResponse
import app.network2.NetworkResult
import fennelio.model.FenneLioDetails
import fennelio.model.FenneLioScreen

class FenneLioRepository(
    private val api: MobileApi,
    private val converter: FenneLioDetailsMapper,
    private val dispatcher: FenneLioScreenMapper
) {
    suspend fun fetchDetails(): NetworkResult<FenneLioDetails?> =
        safeApiCall { api.fetchDetails() }.mapResponse(converter)

    suspend fun fetchScreen(): NetworkResult<FenneLioScreen?> =
        safeApiCall { api.fetchScreen() }.mapResponse(dispatcher)

    /**
     * The result is NetworkResult<Unit>, so no mapper is applied and the body is only extracted.
     */
    suspend fun updateProduct(productIdString: String): NetworkResult<Unit> =
        safeApiCall { api.markImportant(productIdString) }.extractBody()
}
