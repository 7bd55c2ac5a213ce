/*
 * Writes timetable items' statuses back to storage. Each item's reminder is reloaded by id and
 * converted through d_2.Z. Its time entry at dateTime is rebuilt from the item's status, and the
 * result is converted back through d_2.Y. All results are saved together in one dao.save call.
 */
package app.selnerex

import app.selnerex.data.DataSourceQuery
import app.selnerex.domain.TakingStatus
import app.selnerex.domain.UnspecifiedTakingStatus
import app.selnerex.model.ReminderStateActive
import app.selnerex.model.ReminderStateDelay
import app.selnerex.model.ReminderStateNone
import app.selnerex.model.ReminderStateSuspendTime
import com.bumptech.glide.d_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ru.zenvenix.ui.main.medical_reminder.database.MedicineReminderMedicineEntity

internal class TimetableMappingCoroutine(
  private val items: List<CombinedFlow>,
  private val repo: SelneRexDependencies,
  private val dateTime: Long,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val destination = items.map { item ->
      val dataSource = repo.dataSource
      // Runs one query per item, one after another, each on the data source's dispatcher.
      val entity = withContext(
          dataSource.dispatcher,
          DataSourceQuery(dataSource, item.id, null, 1)
              as suspend CoroutineScope.() -> MedicineReminderMedicineEntity,
      )
      val schedule: ReminderDomainModel = d_2.Z(entity)
      // Only the entry at the selected time takes over the item's status and delay.
      val times = schedule.times.map { time ->
        if (time.scheduledTimeMs == dateTime) {
          val status: TakingStatus = when (val takingStatus = item.takingStatus) {
            is ReminderStateDelay -> TakingStatus.Delay(takingStatus.delay)
            is ReminderStateSuspendTime -> TakingStatus.SuspendTime
            is ReminderStateActive -> TakingStatus.Active
            is ReminderStateNone -> UnspecifiedTakingStatus
          }
          // Only a delay status shifts the offset. For example, offset 5 with delay 10 stores 15,
          // while any other status keeps 5.
          val delay = (item.takingStatus as? ReminderStateDelay)?.delay ?: 0L
          // The rebuilt entry keeps the original taking time; only its status and offset change.
          ScheduleTimeEntry(time.originalDateTimeOfTakingMs, status, time.offset + delay)
        } else {
          time
        }
      }
      d_2.Y(schedule.copy(times = times))
    }

    // Nothing is saved until every item has been mapped, and an empty item list saves an empty
    // list.
    repo.dataSource.dao.save(destination)
  }
}
