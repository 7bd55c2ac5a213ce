/*
 * Coroutine body that casts the holder's source to AuthEventHolder and collects its events with an
 * AuthEventCollector built around catchEvent.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

class FlowCollectorCoroutine(
    private val effectHolder: WrappedListener,
    private val catchEvent: (Any?) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = effectHolder.source as AuthEventHolder
        
        state.events.collect(AuthEventCollector(catchEvent))
    }
}
