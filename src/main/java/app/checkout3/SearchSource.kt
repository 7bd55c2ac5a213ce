/*
 * Builds CatalogRequest objects for catalog listing and search, sends them through MobileApi
 * inside CoroutineHelper.safeApiCall, and turns the responses into NetworkResult values. The two
 * paged calls go through mapPagedResponse, which also receives the request, and use catalogMapper
 * as the error mapper. The filter list goes through mapResponse with filtersMapper instead. No
 * state is kept between calls.
 */
package app.checkout3

import app.network.api.MobileApi
import app.network.mappers.CartDataSource
import app.network.mappers.RootCategoriesMapper
import app.network2.NetworkResult
import catalog2.CatalogRequest
import catalog2.FilterRequest
import app.coroutines.CoroutineHelper
import results.mapPagedResponse
import results.mapResponse
import ru.zenvenix.ui.main.catalog.catalog.model.AppLinkFilters

class SearchSource(val api: MobileApi, private val catalogMapper: RootCategoriesMapper, private val filtersMapper: CartDataSource) {

    suspend fun loadCatalog(filters: FilterRequest, page: Int, pageSize: Int, sortBy: String, sortDesc: Boolean): NetworkResult<CatalogModResponse> {
        // loadCatalog sets no query, ids, manufacturer or active ingredient, so those
        // CatalogRequest fields keep their default values.
        val request = CatalogRequest(page = page, size = pageSize, filters = filters, sort = sortBy, desc = sortDesc)
        val response = CoroutineHelper.safeApiCall { api.getCatalog(request) }
        return mapPagedResponse(
            result = response,
            request = request,
            errorMapper = catalogMapper
        )
    }

    suspend fun searchCatalog(query: String, page: Int, pageSize: Int, filters: FilterRequest, ids: List<String>, sortBy: String, sortDesc: Boolean, link: AppLinkFilters?): NetworkResult<CatalogModResponse> {
        // A null link leaves both UUID filters null; otherwise its manufacturer and
        // activeIngredient values are passed on as they stand.
        val manufacturerUuids = link?.manufacturer
        val activeIngredientUuids = link?.activeIngredient
        val request = CatalogRequest(page = page, size = pageSize, filters = filters, sort = sortBy, query = query, ids = ids, desc = sortDesc, manufacturer = manufacturerUuids, activeIngredient = activeIngredientUuids)
        val response = CoroutineHelper.safeApiCall { api.search(request) }
        return mapPagedResponse(
            result = response,
            request = request,
            errorMapper = catalogMapper
        )
    }

    suspend fun loadFilters(): NetworkResult<FilterResponse> {
        val response = CoroutineHelper.safeApiCall { api.filters() }
        return mapResponse(
            result = response,
            errorMapper = filtersMapper
        )
    }
}
