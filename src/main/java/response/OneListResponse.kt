package response

open class OneListResponse<A>(val first: List<A>) : BaseListResponse()
