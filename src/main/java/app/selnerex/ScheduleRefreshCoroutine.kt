/*
 * Runs one of four jobs, chosen by kind; target must match that kind, or the cast fails. Kind 0
 * reloads the reminders scheduled at a time into the schedule screen state. Kind 1 loads one
 * reminder into the reminders editor in edit mode. Kind 2 is a timeout that fails a
 * ScheduleSource's pending callback, and any other kind passes timestamp to a TimeConsumerHolder's
 * consumer.
 */
package app.selnerex

import app.events.EventTimeoutException
import app.events.ScheduleSource
import app.selnerex.domain.UnspecifiedTakingStatus
import model.mode.EditMode
import app.timing.host.TimeConsumerHolder
import app.util.Logger
import com.bumptech.glide.e_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class ScheduleRefreshCoroutine(
  private val target: Any,
  private val timestamp: Long,
  private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
  /**
   * Builds the timeout job, where timestamp is the total wait in milliseconds.
   */
  constructor(timestamp: Long, source: ScheduleSource) : this(source, timestamp, 2)

  override suspend fun invoke(scope: CoroutineScope) {
    when (kind) {
      0 -> {
        val viewModel = target as ScheduleViewModel
        val dependencies = viewModel.dependencies
        @Suppress("UNCHECKED_CAST")
        val byTime = withContext(
            dependencies.dispatcher,
            IntakeLoadCoroutine(dependencies, timestamp, 2),
        ) as Map<Long, List<ReminderDomainModel>>
        // A time with no reminders gives an empty list, so the items are cleared rather than left
        // stale.
        val orDefault = byTime.getOrDefault(timestamp, emptyList())
        Logger.log("MATCH: $orDefault")
        val list = orDefault.map { reminder ->
          val status = reminder.findTime(timestamp)?.status ?: UnspecifiedTakingStatus
          CombinedFlow(
              reminder.id,
              reminder.name ?: "",
              reminder.description ?: "",
              reminder.form,
              reminder.unit,
              reminder.note,
              reminder.mealTiming,
              reminder.quantity,
              reminder.period,
              e_2.s0(status),
              false,
          )
        }
        val state = viewModel.state.value
        // When the state is null, copy is skipped and null is set.
        viewModel.setState(state?.copy(items = list))
      }
      1 -> {
        val viewModel = target as MedicineRemindersViewModel
        val dependencies = viewModel.dependencies
        val reminder = withContext(
            dependencies.dispatcher,
            IntakeLoadCoroutine(dependencies, timestamp, 0),
        ) as ReminderDomainModel
        val editor = viewModel.editor
        // The editor enters EDIT mode before the loaded reminder is emitted.
        editor.mode = EditMode.EDIT
        editor.reminder.update { reminder }
      }
      2 -> {
        // Waits in two steps, then fails the pending awaiter with a timeout.
        delay(timestamp - 8L)
        delay(8L)
        val callback = (target as ScheduleSource).callback
        // If no awaiter is pending, there is nothing to fail.
        if (callback != null) {
          callback.resumeWith(Result.failure(EventTimeoutException(timestamp)))
        }
      }
      else -> (target as TimeConsumerHolder).consumer.consume(timestamp)
    }
  }
}
