package response

class TwoListResponse<A, B>(val first: List<A>, val second: List<B>) : BaseListResponse()
