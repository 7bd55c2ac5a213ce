/*
 * Loads medicine reminders from the data source on its dispatcher and turns each entity into a
 * domain model through d_2.Z. Kinds 1 and 2 then hand the results to the owner's mapper. Kind 2
 * nests a kind 1 load, so grouping always starts from the filtered day list.
 */
package app.selnerex

import app.selnerex.data.DataSourceQuery
import com.bumptech.glide.d_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ru.zenvenix.ui.main.medical_reminder.database.MedicineReminderMedicineEntity

/**
 * kind 0 loads one reminder by id, kind 1 loads the reminders for a day,
 * kind 2 groups the reminders of a day by intake time.
 */
internal class IntakeLoadCoroutine(
  private val owner: SelneRexDependencies,
  private val medicineId: Long,
  private val kind: Int,
) : suspend (CoroutineScope) -> Any {
  override suspend fun invoke(scope: CoroutineScope): Any {
    return when (kind) {
      0 -> {
        val dataSource = owner.dataSource
        // withContext suspends until the query finishes on the data source's dispatcher, then
        // returns the single entity.
        val entity = withContext(
            dataSource.dispatcher,
            DataSourceQuery(dataSource, medicineId, null, 1)
                as suspend CoroutineScope.() -> MedicineReminderMedicineEntity,
        )
        d_2.Z(entity)
      }
      1 -> {
        val dataSource = owner.dataSource
        val entities = withContext(
            dataSource.dispatcher,
            androidx.room.MultiCaseCoroutineBlock(24, dataSource, null)
                as suspend CoroutineScope.() -> List<MedicineReminderMedicineEntity>,
        )
        val reminders = entities.map { d_2.Z(it) }
        // For kinds 1 and 2, medicineId is passed to the mapper as its first argument, so callers
        // put a timestamp in it.
        owner.mapper.filterForDay(medicineId, reminders)
      }
      else -> {
        // The nested kind 1 load runs on the owner's dispatcher rather than the data source's.
        val reminders =
            withContext(owner.dispatcher, IntakeLoadCoroutine(owner, medicineId, 1)) as List<*>
        owner.mapper.groupByTime(medicineId, reminders)
      }
    }
  }
}
