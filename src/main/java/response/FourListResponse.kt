package response

class FourListResponse<A, B, C, D>(
    val first: List<A>,
    val second: List<B>,
    val third: List<C>,
    val fourth: List<D>
) : BaseListResponse()
