/*
 * The operations for paged loading: read the state, load the next page, retry, set next-page
 * availability and reset.
 */
package pagination

interface PaginationController {
    val state: PaginationState
    fun loadNextPage()
    fun retry()
    fun setHasNextPage(hasNextPage: Boolean)
    fun clear()
}
