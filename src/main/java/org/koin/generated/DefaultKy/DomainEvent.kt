package org.koin.generated.DefaultKy

/**
 * The app-token sync events (WebLinkStorage.requests; AppTokenEventCollector's exhaustive `when`
 * names every one). Files that use them import them by name: the package's own top-level
 * `ErrorEvent` (DataSourceHolder) is an analytics event. EventDispatcher's ClickEvent/PostEvent are
 * the ELK callback events, another type.
 */
sealed class DomainEvent {
    object LoginEvent : DomainEvent()
    object ExpiredEvent : DomainEvent()
    object InvalidLinkEvent : DomainEvent()
    object ReloginEvent : DomainEvent()
    object ErrorEvent : DomainEvent()
    object ServiceErrorEvent : DomainEvent()
    object SuccessEvent : DomainEvent()
    object SuccessfulEvent : DomainEvent()
    object UnavailableEvent : DomainEvent()
    object RefreshEvent : DomainEvent()
    object ServiceNotAvailableEvent : DomainEvent()
}
