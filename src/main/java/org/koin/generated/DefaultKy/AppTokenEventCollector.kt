/*
 * Translates domain events arriving from a flow into app token SDK events and hands each one to
 * the caller-supplied callback, making exactly one callback call per emitted value.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.FlowCollector
import org.koin.generated.DefaultKy.DomainEvent.ErrorEvent
import org.koin.generated.DefaultKy.DomainEvent.ExpiredEvent
import org.koin.generated.DefaultKy.DomainEvent.InvalidLinkEvent
import org.koin.generated.DefaultKy.DomainEvent.LoginEvent
import org.koin.generated.DefaultKy.DomainEvent.RefreshEvent
import org.koin.generated.DefaultKy.DomainEvent.ReloginEvent
import org.koin.generated.DefaultKy.DomainEvent.ServiceErrorEvent
import org.koin.generated.DefaultKy.DomainEvent.ServiceNotAvailableEvent
import org.koin.generated.DefaultKy.DomainEvent.SuccessEvent
import org.koin.generated.DefaultKy.DomainEvent.SuccessfulEvent
import org.koin.generated.DefaultKy.DomainEvent.UnavailableEvent
import sid.sdk.app_token.utils.events.AppTokenEvents

internal class AppTokenEventCollector(
    private val callback: (event: AppTokenEvents) -> Unit
) : FlowCollector<Any> {
    /**
     * Every value is cast to DomainEvent, so an emission of any other type throws
     * ClassCastException before the callback runs. The when has no else branch, so each
     * DomainEvent case must be listed.
     */
    override suspend fun emit(value: Any) {
        callback(
            when (value as DomainEvent) {
                // The result comes from this table, not from matching names: LoginEvent yields
                // HasExpire and ExpiredEvent yields IsValid.
                LoginEvent -> AppTokenEvents.HasExpire
                ExpiredEvent -> AppTokenEvents.IsValid
                InvalidLinkEvent -> AppTokenEvents.LinkIsNotValid
                ReloginEvent -> AppTokenEvents.RequireRelogin
                ErrorEvent, ServiceErrorEvent -> AppTokenEvents.ServiceError
                SuccessEvent, SuccessfulEvent -> AppTokenEvents.Success
                // Three distinct domain events, RefreshEvent among them, all report
                // ServiceNotAvailable.
                UnavailableEvent, RefreshEvent, ServiceNotAvailableEvent -> AppTokenEvents.ServiceNotAvailable
            }
        )
    }
}
