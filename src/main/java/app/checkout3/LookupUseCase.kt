/*
 * Fetches articles through the mobile API, either one by token or a list by interval. Each call is
 * wrapped in CoroutineHelper.safeApiCall, and its result is converted with mapResponse.
 */
package app.checkout3

import app.articles.ArticlesDomainModel
import app.coroutines.CoroutineHelper
import app.network.api.MobileApi
import app.network.result.mapResponse
import app.network2.NetworkResult
import mappers.LookupMapper
import mappers.SourceMapper

class LookupUseCase(
    private val api: MobileApi,
    private val mapper: LookupMapper,
    private val source: SourceMapper,
) {
    suspend fun fetchByToken(token: String): NetworkResult<ArticlesDomainModel> {
        val result = CoroutineHelper.safeApiCall { api.getArticle(token) }
        // A single article is mapped with the source mapper, while fetchByRange uses the lookup
        // mapper.
        return result.mapResponse(source)
    }

    suspend fun fetchByRange(startInterval: Int, endInterval: Int): NetworkResult<List<ArticlesDomainModel>> {
        val result = CoroutineHelper.safeApiCall {
            // The page number and the page size, as the articles endpoint takes them.
            api.getArticles(startInterval, endInterval)
        }
        return result.mapResponse(mapper)
    }
}
