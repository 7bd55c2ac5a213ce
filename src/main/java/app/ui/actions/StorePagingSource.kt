/*
 * Loads products page by page from RangeUseCase.fetchPage, numbering pages from 1, and maps each
 * product into a horizontal presentation item. Each item gets three ActionRunnable callbacks built
 * from this source, the product and an index of 0, 1 or 2, plus a details listener from
 * detailsLoader. Paging ends at the first empty page. Non-success results and exceptions become
 * LoadResult.Error, and coroutine cancellation is rethrown.
 */
package app.ui.actions

import advertisement.args.ProductPresentationMapper
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.checkout3.RangeUseCase
import app.dispatch.DetailsFetcher
import app.domain.checkout.ProductShortInfo
import app.network2.SuccessResult
import app.offers.EventForwarder
import app.offers.PairForwarder
import ru.zenvenix.ui.main.store_selection.dialogs.store_info.ItemViewType
import kotlin.coroutines.cancellation.CancellationException

class StorePagingSource(
    val api: RangeUseCase,
    val mapper: ProductPresentationMapper,
    val detailsLoader: DetailsFetcher,
    val clickHandler: EventForwarder,
    val favoriteHandler: PairForwarder,
    val shareHandler: PairForwarder
) : PagingSource<Int, Any>() {


    /**
     * Picks the key to reload around the user's position. For example, if the closest page has a
     * prevKey of 2, the result is 3. Since this source never sets prevKey, a page loaded with key
     * 3 (nextKey 4) also gives 3.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        val anchor = state.anchorPosition ?: return null


        val foundPage = state.closestPageToPosition(anchor)


        return foundPage?.prevKey?.plus(1) ?: foundPage?.nextKey?.minus(1)
    }


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {

        // A null key on the first load means page 1.
        val page = params.key ?: 1
        return try {
            val apiCall = api.fetchPage(params.loadSize, page)
            if (apiCall !is SuccessResult) {

                // Any non-success result becomes an Error with no message, so the cause is not
                // passed on.
                return LoadResult.Error(Exception())
            }

            // Null data throws here, and the catch below turns that into an Error.
            val productList = apiCall.data!!

            // The index restarts on every page, so isFirst marks the first item of each page, not
            // of the whole list.
            val responseItems = productList.mapIndexed { index, productBody ->

                // The details handler is only built for products that carry price info
                mapper.mapProductWithoutStockInfo(
                    product = productBody,
                    viewType = ItemViewType.HORIZONTAL,
                    isFirst = index == 0,
                    onClick = ActionRunnable(this, productBody, 0),
                    onFavoriteClick = ActionRunnable(this, productBody, 1),
                    onBuyOneClick = ActionRunnable(this, productBody, 2),
                    accumulateClickListener = productBody.price?.let { priceData ->
                        ProductShortInfo(
                            productId = productBody.id,
                            priceId = priceData.id,
                            price = priceData.base,
                            isBundle = productBody.isBundle,
                            name = productBody.name,
                            extId = productBody.extId,
                            crossed = priceData.crossed
                        )
                    }?.let { shortInfo ->
                        detailsLoader(shortInfo, clickHandler)
                    }
                )
            }


            if (!productList.isEmpty()) {
                // prevKey is always null, so paging only appends forward, as in page 2 leading to
                // key 3.
                LoadResult.Page(
                    data = responseItems,
                    prevKey = null,
                    nextKey = page + 1
                )
            } else {

                // An empty page sets nextKey to null, which stops further appends.
                LoadResult.Page(
                    data = emptyList(),
                    prevKey = null,
                    nextKey = null
                )
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of showing a load error.
            if (e is CancellationException) throw e
            LoadResult.Error(Exception())
        }
    }
}
