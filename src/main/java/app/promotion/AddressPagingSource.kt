/*
 * Feeds promotion items from the coordinator's loadRange into the Paging library, ten per request,
 * with page keys starting at 1. Callers can set onRefresh and onError to be told only about the
 * first load. A successful first load calls onRefresh, and a failed one calls onError with the
 * request id.
 */
package app.promotion

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.coroutines2.Coordinator
import app.network2.ErrorResult
import app.network2.SuccessResult
import app.promotions.PromotionItem

class AddressPagingSource(
    private val api: Coordinator
) : PagingSource<Int, PromotionItem>() {

    var onRefresh: () -> Unit = {}
    var onError: (String) -> Unit = {}

    override fun getRefreshKey(state: PagingState<Int, PromotionItem>): Int? {
        // Finds the anchor page's own key from a neighbouring key: prevKey 2 gives 3, or else
        // nextKey 4 gives 3. It returns null when there is no anchor.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PromotionItem> {
        // A null key marks the first load, which starts at page 1.
        val pageIndex = params.key ?: 1

        // pages are requested with a fixed size of 10
        return when (val response = api.loadRange(pageIndex, 10)) {
            is SuccessResult -> {

                if (params.key == null) onRefresh.invoke()

                response.data?.let { dto ->
                    val items = dto.takeIf { !it.isNullOrEmpty() }
                        ?.map {
                            // The sixth argument is true when the advertiser text is not empty.
                            PromotionItem(
                                it.id,
                                it.image,
                                it.title,
                                it.erid,
                                it.advertiser,
                                it.advertiser.isNotEmpty(),
                                it.promocode
                            )
                        }.orEmpty()

                    LoadResult.Page(
                        data = items,
                        prevKey = if (pageIndex == 1) null else pageIndex.minus(1),
                        nextKey = if (dto.isNullOrEmpty()) null else pageIndex.plus(1)
                    )
                } ?: run {
                    LoadResult.Error(IllegalStateException("Request is Success, but data is null"))
                }
            }
            is ErrorResult -> {
                if (params.key == null) onError.invoke(response.requestId.orEmpty())
                // Failures after the first load show only through LoadResult.Error, which uses the
                // response's string form as its message.
                LoadResult.Error(Exception(response.toString()))
            }
        }
    }
}
