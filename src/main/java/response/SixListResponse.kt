package response

class SixListResponse<A, B, C, D, E, F>(
    val first: List<A>,
    val second: List<B>,
    val third: List<C>,
    val fourth: List<D>,
    val fifth: List<E>,
    val sixth: List<F>
) : BaseListResponse()
