package app.paging

import app.domain.checkout.CartDomainModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * What [kind] takes from each value of [upstream]: 5 (CardsViewModelBinder) the saved payment cards of the cart that
 * StoreRepository holds, an empty list before the first cart.
 */
class FlowTransform(private val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            when (kind) {
                5 -> collector.emit((value as CartDomainModel?)?.payment?.cards.orEmpty())
                else -> throw IllegalStateException("FlowTransform kind $kind is no caller's")
            }
        }
    }
}
