/*
 * Collects every item from the dispatcher's public flow and hands it to the collector, suspending
 * for as long as collection runs.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

class FlowCollectCoroutine(
    private val holder: ProviderHolder,
    private val collector: (Any?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dispatcher = holder.dispatcher as EventDispatcher
        val bus = dispatcher.publicFlow
        bus.collect { item -> collector(item) }
    }
}
