package response

class FiveListResponse<A, B, C, D, E>(
    val first: List<A>,
    val second: List<B>,
    val third: List<C>,
    val fourth: List<D>,
    val fifth: List<E>
) : BaseListResponse()
