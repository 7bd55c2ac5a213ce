/*
 * Holds the current web link and a status pair in StateFlows and passes one-off DomainEvent
 * requests through a SharedFlow. Every write is launched on the scope from ramStorage, so each set
 * and request method returns before its value is emitted.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Хранилище в памяти для веб-ссылки, запросов и статуса
 */
class WebLinkStorage(
    val ramStorage: ScopeProvider
): ContextProvider3 {
    
    /**
     * With no replay or buffer, an event emitted while nobody collects is lost, and emit suspends
     * until every current collector takes it.
     */
    val requests: MutableSharedFlow<DomainEvent> = MutableSharedFlow()
    val requestsReadOnly: SharedFlow<DomainEvent> = requests
    
    /**
     * The emit runs later on ramStorage's scope, so this returns before the value is set.
     */
    fun setWebLink(linkModel: LinkModel) {
        logDebug("ATRamStorage", "setWebLink - ${linkModel.webLink}")
        ramStorage.scope().launch {
            webLinkState.emit(value = linkModel)
        }
    }
    
    fun requestSync(event: DomainEvent) {
        ramStorage.scope().launch {
            requests.emit(value = event)
        }
    }
    
    fun setStatus(newStatus: String, monthlyPrice: Int?) {
        ramStorage.scope().launch {
            // A StateFlow skips a value equal to the current one, so setting the same status and
            // price twice notifies collectors once.
            statusState.emit(value = (newStatus to monthlyPrice))
        }
    }
    
    internal val webLinkState: MutableStateFlow<LinkModel?> = MutableStateFlow(value = null)
    val webLinkStateReadOnly: StateFlow<LinkModel?> = webLinkState
    
    private val statusState: MutableStateFlow<Pair<String, Int?>?> = MutableStateFlow(value = null)
    val statusStateReadOnly: StateFlow<Pair<String, Int?>?> = statusState
    
}
