package fennelio

import app.network.api.MobileApi
import request.executeRequest
import response.toEmptyResult
import response.toResult

class FenneLioRepository(
    private val api: MobileApi,
    private val converter: FenneLioDetailsMapper,
    private val dispatcher: FenneLioScreenMapper
) {
    /**
     * Each fetch maps its body with its own mapper, converter for details and dispatcher for the
     * screen.
     */
    suspend fun fetchDetails(): Result<FenneLioDetails> =
        executeRequest { api.fetchDetails() }.toResult(converter)

    suspend fun fetchScreen(): Result<FenneLioScreen> =
        executeRequest { api.fetchScreen() }.toResult(dispatcher)

    /**
     * Reports only success or failure, because the response carries no body to map.
     */
    suspend fun updateProduct(productIdString: String): Result<Unit> =
        executeRequest { api.markImportant(productIdString) }.toEmptyResult()
}
