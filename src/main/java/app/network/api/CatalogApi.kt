/*
 * Declares Retrofit suspend calls for the catalog. A GET returns suggestions for text sent as the
 * search parameter, and two POSTs take the same CatalogRequest body and return CatalogResponse.
 */
package app.network.api

import catalog2.CatalogRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.zenvenix.data.network.response.catalog.CatalogResponse
import ru.zenvenix.data.network.response.search.suggestion.SuggestionResponse

interface CatalogApi {

    @GET("mobile/v1/catalog/suggestions")
    suspend fun getSuggestions(
        @Query("search") query: String,
    ): Response<SuggestionResponse>

    @POST("mobile/v2/catalog")
    suspend fun getCatalog(
        @Body catalogRequest: CatalogRequest,
    ): Response<CatalogResponse>

    /**
     * Uses the same body and response types as getCatalog, but on the catalog/search path.
     */
    @POST("mobile/v2/catalog/search")
    suspend fun searchProducts(
        @Body request: CatalogRequest,
    ): Response<CatalogResponse>
}
