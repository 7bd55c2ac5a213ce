package org.koin.generated.DefaultKy

import events.TimestampEvent
import app.callbacks2.e1_2
import app.util2.m_2

/**
 * Stores the timestamp of each [TimestampEvent] in the observed state.
 */
internal class TimestampStateUpdater(
  private val stateHolder: e1_2<m_2>,
) : Function1<TimestampEvent, Unit> {
  override fun invoke(event: TimestampEvent) {
    // Each event replaces the whole state, so only the latest timestamp is kept.
    this@TimestampStateUpdater.stateHolder.value = m_2(event.timestamp)
  }
}
