/*
 * Resumption frame for DeliveryType.deliver that keeps the pages list, an index, a count, a
 * hasMore flag and paired previous and current page, state and loader slots across suspensions.
 */
package app.paging

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PageLoadContinuation(
    val owner: DeliveryType,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var pages: List<*>? = null
    var index: Int = 0
    var previousPage: FeedbackConfig? = null
    var nextPage: FeedbackConfig? = null
    var count: Int = 0
    var hasMore: Boolean = false
    var previousState: ArticleDetailsArgs? = null
    var currentState: ArticleDetailsArgs? = null
    var previousLoader: PageLoader? = null
    var currentLoader: PageLoader? = null
    var result: Any? = null
    var bits: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        bits = bits or Int.MIN_VALUE
        // Passes null, 0, 0, false and three nulls for deliver's other arguments; only owner and
        // this frame carry real values.
        return DeliveryType.deliver(owner, null, 0, 0, false, null, null, null, this)
    }
}
