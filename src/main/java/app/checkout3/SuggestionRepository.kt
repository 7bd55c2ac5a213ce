package app.checkout3

import app.coroutines.CoroutineHelper.safeApiCall
import app.mapping.mapResult
import app.network.api.MobileApi
import app.network.mappers.SuggestionMapper
import product.mapping.ProductsResponseMapper
import ru.zenvenix.data.database.SuggestionDao

class SuggestionRepository(
    val api: MobileApi,
    val suggestionStore: SuggestionMapper,
    val searchState: ProductsResponseMapper,
    val suggestionDao: SuggestionDao
) {
    /**
     * The two suggestion loads use different mappers: searchState here, suggestionStore for
     * searchSuggestions.
     */
    suspend fun loadSuggestions() = safeApiCall { api.getSuggestionList() }.mapResult(searchState)

    suspend fun searchSuggestions(s: String) = safeApiCall { api.getSuggestions(s) }.mapResult(suggestionStore)
}
