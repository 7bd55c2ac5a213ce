package response

/**
 * One list and the "total" count that the server sends beside it.
 */
class TotalListResponse<A>(first: List<A>, val total: Int) : OneListResponse<A>(first)
