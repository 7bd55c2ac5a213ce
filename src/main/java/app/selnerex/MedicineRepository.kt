package app.selnerex

import app.network.api.CatalogApi
import app.network2.ErrorResult
import app.network2.NetworkResult
import app.network2.SuccessResult
import catalog2.CatalogRequest
import mapping.ReminderMapper

/**
 * The reminder's medicine search over the catalogue search of the program's CatalogApi
 * (FunctionAdapter 7 pages it with createSearchPagingSource).
 */
class MedicineRepository(private val api: CatalogApi, private val mapper: ReminderMapper) {

    fun createSearchPagingSource(query: String): ReminderPagingSource = ReminderPagingSource(query, this, mapper)

    /** One page of products whose name matches [query]; a failed call or a non-2xx answer gives an ErrorResult. */
    suspend fun getCatalog(query: String, page: Int, request: CatalogRequest): NetworkResult<ReminderMapper.Catalog?> {
        val response = try {
            api.searchProducts(request.copy(page = page, query = query))
        } catch (e: Exception) {
            return ErrorResult(message = e.message, code = null, data = null)
        }
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            return ErrorResult(message = response.message(), code = response.code(), data = null)
        }
        return SuccessResult(mapper.toDomain(body), response.code())
    }
}
