/*
 * Turns callback calls into DomainEvent emissions on a shared flow, each emitted from a coroutine
 * launched in the holder's outerScope so callers never suspend.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import sid.sdk.elk.utils.events.ELKEvents

class EventDispatcher(
  private val scopeHolder: Dialog2,
) : CallbackProvider {
  /**
   * Created with no replay or buffer, so emit waits for every active collector, and events posted
   * while nobody collects are dropped.
   */
  val eventFlow = MutableSharedFlow<DomainEvent>()
  override val publicFlow: SharedFlow<DomainEvent> = eventFlow.asSharedFlow()

  override fun postMessage(message: String) {
    (scopeHolder as ScopeProvider).outerScope.launch {
      eventFlow.emit(DomainEvent.ClickEvent(message))
    }
  }

  override fun postEvent(events: ELKEvents) {
    (scopeHolder as ScopeProvider).outerScope.launch {
      eventFlow.emit(DomainEvent.PostEvent(events))
    }
  }
}
