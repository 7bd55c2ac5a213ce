package app.network.api

import catalog2.CatalogRequest
import hs.q0_2
import http.annotations.a_2
import http.annotations.f_2
import http.annotations.o_2
import http.annotations.t_2
import ru.zenvenix.data.network.response.catalog.CatalogResponse
import ru.zenvenix.data.network.response.search.suggestion.SuggestionResponse

/**
 * The Kotlin name query is sent under the wire name search.
 */
interface CatalogApi {

    @f_2("mobile/v1/catalog/suggestions")
    suspend fun getSuggestions(
        @t_2("search") query: String,
    ): q0_2<SuggestionResponse>

    @o_2("mobile/v2/catalog")
    suspend fun getCatalog(
        @a_2 catalogRequest: CatalogRequest,
    ): q0_2<CatalogResponse>

    /**
     * Takes the same CatalogRequest as getCatalog; only the path differs.
     */
    @o_2("mobile/v2/catalog/search")
    suspend fun searchProducts(
        @a_2 request: CatalogRequest,
    ): q0_2<CatalogResponse>
}
