/*
 * Feeds article summaries to Paging, ten per request, keyed by a page number that starts at 1.
 */
package app.articles2

import app.checkout3.LookupUseCase
import app.network2.ErrorResult
import app.network2.SuccessResult
import androidx.paging.PagingSource
import androidx.paging.PagingState

class ArticlesPagingSource(val repository: LookupUseCase) : PagingSource<Int, ArticleDetailsItem>() {
    /**
     * After an invalidation this reloads the page nearest the anchor. For example, prevKey 3 gives
     * 4, and with no prevKey, nextKey 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ArticleDetailsItem>): Int? = state.anchorPosition?.let { anchor ->
        state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ArticleDetailsItem> {
        // A null key means the first load. Page 1 has no previous key, and an empty result ends
        // the list.
        val page = params.key ?: 1
        return when (val res = repository.fetchByRange(page, 10)) {
            is SuccessResult -> LoadResult.Page(
                data = res.data?.map { d -> ArticleDetailsItem(d.id, d.link, d.date, d.title) }
                    ?: return LoadResult.Error(IllegalStateException("Request is Success, but data is null")),
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (res.data.isEmpty()) null else page + 1
            )

            is ErrorResult -> LoadResult.Error(Exception(res.message.toString()))
        }
    }
}
