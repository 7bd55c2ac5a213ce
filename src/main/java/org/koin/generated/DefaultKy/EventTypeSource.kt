package org.koin.generated.DefaultKy

/** Names the type a clickstream event is sent under (ClickstreamEvent's second constructor reads it). */
interface EventTypeSource {
    fun internalEventType(): String
}
