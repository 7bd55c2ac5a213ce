package response

class ThreeListResponse<A, B, C>(val first: List<A>, val second: List<B>, val third: List<C>) : BaseListResponse()
