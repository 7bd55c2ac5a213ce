/*
 * Fetches product suggestions from the mobile API. The popular list is mapped to product domain
 * models and a text query is mapped to a suggestion model, each wrapped by safeApiCall in a
 * NetworkResult.
 */
package app.checkout3

import app.coroutines.CoroutineHelper.safeApiCall
import app.network.api.MobileApi
import app.network.mappers.SuggestionMapper
import app.network.result.mapResponse
import app.network2.NetworkResult
import product.mapping.ProductsResponseMapper
import product.model.ProductDomainModel
import ru.zenvenix.data.database.SuggestionDao
import suggestion.SuggestionDomainModel

class SuggestionRepository(
    val api: MobileApi,
    val suggestionStore: SuggestionMapper,
    val searchState: ProductsResponseMapper,
    val suggestionDao: SuggestionDao
) {
    suspend fun loadSuggestions(): NetworkResult<List<ProductDomainModel>> =
        safeApiCall { api.getPopular() }.mapResponse(searchState)

    /**
     * The query is passed through unchanged, with no trimming or length check before the request.
     */
    suspend fun searchSuggestions(s: String): NetworkResult<SuggestionDomainModel> =
        safeApiCall { api.getSuggestions(s) }.mapResponse(suggestionStore)
}
