/*
 * Immutable paging flags that are both false by default, meaning idle with no next page.
 */
package pagination

data class PaginationState(
    val loading: Boolean = false,
    val hasNextPage: Boolean = false
)
