package repository

import app.network.api.MobileApi
import app.network.mappers.RootCategoriesMapper
import app.network2.ErrorResult
import app.network2.NetworkResult
import app.network2.SuccessResult
import catalog.CategoryDto
import catalog2.CatalogRequest
import catalog2.FilterRequest
import catalogmodel.CatalogData
import catalogmodel.CatalogPage
import product.mapping.ProductMapper
import products.ProductPriceMapper
import retrofit2.Response
import ru.zenvenix.data.network.response.catalog.CatalogResponse
import ru.zenvenix.ui.main.catalog.catalog.model.AppLinkFilters

/**
 * The catalog screens' data source; [api] serves the root categories, [service] and [loadCatalog] the product pages
 * (CatalogPagingSource: a category's products through getCatalog, searches through searchProducts).
 */
class CatalogRepository(private val mobileApi: MobileApi, private val productMapper: ProductMapper = ProductMapper(ProductPriceMapper())) {

    val api = RootCategoriesSource(mobileApi)

    val service = FilteredSource(this)

    class FilteredSource(private val repository: CatalogRepository) {

        suspend fun getFiltered(filter: FilterRequest, sort: String?, desc: Boolean, page: Int, limit: Int): NetworkResult<CatalogPage> =
            repository.page(filter.categoryId) {
                repository.mobileApi.getCatalog(CatalogRequest(page = page, size = limit, filters = filter, sort = sort, desc = desc))
            }
    }

    /**
     * A search (or list, brand, category-parameter) page: searchProducts with the query text, the listed ids and the
     * app-link filters.
     */
    suspend fun loadCatalog(
        search: String,
        page: Int,
        filters: FilterRequest,
        sort: String?,
        desc: Boolean,
        list: List<String> = emptyList(),
        appLinkFilters: AppLinkFilters? = null,
    ): NetworkResult<CatalogPage> = page(filters.categoryId) {
        mobileApi.searchProducts(
            CatalogRequest(
                page = page, size = PAGE_SIZE, filters = filters, sort = sort, query = search, ids = list, desc = desc,
                manufacturer = appLinkFilters?.manufacturer, activeIngredient = appLinkFilters?.activeIngredient
            )
        )
    }

    private suspend fun page(categoryId: String, call: suspend () -> Response<CatalogResponse>): NetworkResult<CatalogPage> {
        val response = try {
            call()
        } catch (e: Exception) {
            return ErrorResult(message = e.message, code = null, data = null)
        }
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            return ErrorResult(message = response.message(), code = response.code(), data = null)
        }
        val products = body.data?.products?.items.orEmpty().mapNotNull { productMapper.map(it) }
        return SuccessResult(CatalogPage(products, CatalogData.from(categoryId, body.data)), response.code())
    }

    companion object {
        const val PAGE_SIZE = 20
    }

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
