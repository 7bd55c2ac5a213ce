package app.paging2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.checkout3.PaymentRepository
import app.network2.SuccessResult
import app.repository.PageLoaderOwner

/**
 * Only the previous-page direction is left null by b, so paging here runs forward from the first
 * page.
 */
class PageSource(private val loader: PageLoaderOwner) : PagingSource<Int, Any>() {

  override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
    // Try to find the page key of the closest page to anchorPosition, from
    // either the prevKey or the nextKey; you need to handle nullability
    // here.
    //  * prevKey == null -> anchorPage is the first page.
    //  * nextKey == null -> anchorPage is the last page.
    //  * both prevKey and nextKey null -> anchorPage is the initial page, so
    //    just return null.
    return state.anchorPosition?.let { anchorPosition ->
      val anchorPage = state.closestPageToPosition(anchorPosition)
      // An anchor page with prevKey 2 gives key 3; one with only nextKey 4 also gives 3.
      anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
    }
  }

  /**
   * Loads the page for the given key (page 1 when there is none); the next key is the following
   * page, or none when the page came back empty.
   */
  override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> =
      try {
        // A first load carries no key and starts at page 1.
        val pagnum = params.key ?: 1

        when (val response =
              (loader as PaymentRepository).loadDeliveryRange(pagnum, params.loadSize)) {
          is SuccessResult -> {
            if (response.data.isNotEmpty()) {

              LoadResult.Page<Int, Any>(response.data, null, pagnum + 1, Int.MIN_VALUE, Int.MIN_VALUE)
            } else {
              // A null next key means no further page is requested after an empty response.
              LoadResult.Page<Int, Any>(emptyList(), null, null, Int.MIN_VALUE, Int.MIN_VALUE)
            }
          }
          else -> LoadResult.Error<Int, Any>(Exception())
        }
      } catch (e: Exception) {
        // Any exception here, including a failed cast of loader, becomes an error result instead
        // of being thrown.
        LoadResult.Error<Int, Any>(Exception())
      }
}
