package app.selnerex

import app.reminder.data.ReminderDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import model.mode.EditMode

/**
 * What the time table (ScheduleViewModel) reads and changes in the reminders database that the reception schedule
 * sheet saves to: the stored reminders as Medicine rows (one EmptyItem row when there are none), deleting one, and
 * reading one back (into the shared draft, to edit it).
 */
fun ReminderDataSource.getMedicines(): Flow<List<ListItem2>> = dao.getAllReminders().map { entities ->
    if (entities.isEmpty()) {
        listOf(EmptyItem.INSTANCE)
    } else {
        entities.map { entity ->
            val reminder = ReminderEntityMapping.toDomain(entity)
            Medicine(
                id = reminder.id,
                productId = reminder.productId.orEmpty(),
                productName = reminder.productName.orEmpty(),
                isBundle = reminder.isBundle ?: false,
                productImage = reminder.productImage,
                productForm = reminder.dosageForm,
                dosage = reminder.dosage,
                productDosage = reminder.dosageUnit,
                duration = reminder.takingDuration,
                ruleOfTacking = reminder.rule,
            )
        }
    }
}

suspend fun SelneRexDependencies.deleteMedicine(reminderId: Long) {
    withContext(dispatcher) { repository.dao.deleteById(reminderId) }
}

/**
 * Reads a stored reminder back; given the shared [draft] (the reminder being written), loads it there for editing
 * (EDIT mode, the stored id), so the schedule and dosage sheets edit it and saving replaces the stored row.
 */
suspend fun SelneRexDependencies.selectMedicine(reminderId: Long, draft: TimeTableViewModel? = null): ReminderDomainModel? =
    withContext(dispatcher) { repository.dao.getById(reminderId) }?.let(ReminderEntityMapping::toDomain)?.also {
        draft?.loadState = EditMode.EDIT
        draft?.uiState?.value = it
    }
