/*
 * Pages bonus program operations for the history list, optionally restricted by the filter id
 * passed as initialPage. Each load asks the loader for the page key, starting at 1. It turns
 * operations into rows with day-month dates and offers a next key up to page 10. No previous key
 * is ever set.
 */
package galvetra

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.date.format.DateFormatter
import app.network2.SuccessResult
import bonus.GalveTraItemPresentationModel
import bonuses.BonusesLoader
import logging.AppLogger

class GalveTraPagingSource(
    private val initialPage: Int?,
    private val historyApi: BonusesLoader,
    private val converter: MapStyle
) : PagingSource<Int, GalveTraItemPresentationModel>() {

    /**
     * Highest page key; a page with this key gets a null nextKey, which ends appends.
     */
    private val lastPage = 10

    override fun getRefreshKey(state: PagingState<Int, GalveTraItemPresentationModel>): Int? {
        // We need to get the previous key (or next key if previous is null) of the page
        // that was closest to the most recently accessed index.
        // Anchor position is the most recently accessed index.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Since load never sets prevKey, this becomes nextKey minus one, e.g. 4 gives 3; on
            // page 10 it is null, so refresh starts at page 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GalveTraItemPresentationModel> {
        try {
            val page = params.key ?: 1
            AppLogger.log("load page: $page for $initialPage")
            val response = historyApi.loadPage(page, initialPage)
            return if (response is SuccessResult) {
                val data = response.data as GalveTraDomainModel
                // A page with no operations is reported as an error, not as an empty page.
                if (data.operations.isEmpty()) {
                    return LoadResult.Error(Exception())
                }
                val nextKey = if (page + 1 > lastPage) null else page + 1
                // Operations whose date can't be formatted are dropped, so a page may hold fewer
                // rows than returned.
                val pageItems = data.operations.mapNotNull { operation ->
                    val formattedDate = DateFormatter.formatDayMonth(operation.date)
                    formattedDate?.let {
                        GalveTraItemPresentationModel(
                            formattedDate,
                            operation.description,
                            operation.icon,
                            operation.bonuses
                        )
                    }
                }
                LoadResult.Page(pageItems, null, nextKey)
            } else {
                LoadResult.Error(Exception())
            }
        } catch (e: Exception) {
            return LoadResult.Error(Exception())
        }
    }
}
