package org.koin.generated.DefaultKy

import terminal.TerminalEvent

/**
 * Accepts a [TerminalEvent] and does nothing with it.
 */
internal object IgnoreTerminalEvent : Function1<TerminalEvent, Unit> {
  /**
   * Returns Unit for every event; nothing is read or changed.
   */
  override fun invoke(event: TerminalEvent) = Unit
}
