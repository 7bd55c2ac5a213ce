package qk

/**
 * A list response read by BaseListResponseDeserializer: one list for each type argument, taken
 * from the JSON array named by the item class's @JsonListElement, plus the response's "meta".
 */
sealed class ListResponse<out T>(val meta: ResponseMeta?)

class OneListResponse<A>(val first: List<A>, meta: ResponseMeta?) : ListResponse<A>(meta)

class TwoListResponse<A, B>(val first: List<A>, val second: List<B>, meta: ResponseMeta?) : ListResponse<Any>(meta)

class ThreeListResponse<A, B, C>(
    val first: List<A>,
    val second: List<B>,
    val third: List<C>,
    meta: ResponseMeta?
) : ListResponse<Any>(meta)

class FourListResponse<A, B, C, D>(
    val first: List<A>,
    val second: List<B>,
    val third: List<C>,
    val fourth: List<D>,
    meta: ResponseMeta?
) : ListResponse<Any>(meta)
