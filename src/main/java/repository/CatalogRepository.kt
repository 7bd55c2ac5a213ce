package repository

import app.network.api.MobileApi
import app.network.mappers.RootCategoriesMapper
import app.network2.ErrorResult
import app.network2.NetworkResult
import app.network2.SuccessResult
import catalog.CategoryDto

/**
 * The catalog screens' data source; [api] serves the root categories.
 */
class CatalogRepository(mobileApi: MobileApi) {

    val api = RootCategoriesSource(mobileApi)

    class RootCategoriesSource(private val mobileApi: MobileApi) {

        /**
         * A failed call or a non-2xx answer gives an ErrorResult; a body is mapped by RootCategoriesMapper.
         */
        @Suppress("UNCHECKED_CAST")
        suspend fun fetchRootCategories(): NetworkResult<List<CategoryDto>> {
            val response = try {
                mobileApi.getRootCategories()
            } catch (e: Exception) {
                return ErrorResult(message = e.message, code = null, data = null)
            }
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                return ErrorResult(message = response.message(), code = response.code(), data = null)
            }
            return SuccessResult(RootCategoriesMapper().toModel(body) as List<CategoryDto>, response.code())
        }
    }
}
