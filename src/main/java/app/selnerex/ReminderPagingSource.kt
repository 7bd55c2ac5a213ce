/*
 * Pages one product's catalog from MedicineRepository into list items for Paging 3. Each load asks
 * for ten items of a 1-based page and maps the products into ProductItem cards. Only a non-empty
 * first page gets a ProductSummaryItem header on top. Keys are plain page numbers, so
 * getRefreshKey and load share one numbering.
 */
package app.selnerex

import androidx.paging.PagingSource
import androidx.paging.PagingState
import catalog2.CatalogRequest
import mapping.ReminderMapper
import app.network2.ErrorResult
import app.network2.SuccessResult

class ReminderPagingSource(
    private val productId: String,
    private val repository: MedicineRepository,
    private val mapper: ReminderMapper
) : PagingSource<Int, ProductListItem>() {

    override fun getRefreshKey(state: PagingState<Int, ProductListItem>): Int? {
        // Recovers the anchor's page from its neighbours: prevKey 2 means page 3, and with no
        // prevKey, nextKey 4 also means page 3. A null result makes load start at page 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProductListItem> {
        val page = params.key ?: 1
        val filterRequest = CatalogRequest(page = page, size = 10, sort = "", filters = null)

        return when (val response = repository.getCatalog(productId, page, filterRequest)) {
            is SuccessResult<*> -> {
                val catalogDomain = response.data as ReminderMapper.Catalog?
                if (catalogDomain != null) {
                    val products = catalogDomain.products

                    // Создаем финальный список, начиная с заголовка (на первой странице)
                    val finalList = mutableListOf<ProductListItem>()
                    // An empty first page gets no header either, so an empty search produces no
                    // items at all.
                    if (page == 1 && products.isNotEmpty()) {
                        finalList.add(ProductSummaryItem)
                    }

                    // Добавляем карточки продуктов
                    finalList.addAll(products.map {
                        ProductItem(
                            productId = it.id,
                            productImageUrl = it.image ?: "",
                            productName = it.name,
                            isBundle = it.isBundle
                        )
                    })

                    LoadResult.Page(
                        data = finalList,
                        prevKey = if (page == 1) null else page - 1,
                        // Определяем, есть ли следующая страница, исходя из того, вернулись ли продукты
                        nextKey = if (products.isNotEmpty()) page + 1 else null
                    )
                } else {
                    // Both failure branches return LoadResult.Error instead of throwing, so the
                    // failure shows up in the adapter's load states.
                    LoadResult.Error(IllegalStateException("There is invalid data in the success request"))
                }
            }
            is ErrorResult<*> -> {
                LoadResult.Error(IllegalStateException(response.toString()))
            }
        }
    }
}
