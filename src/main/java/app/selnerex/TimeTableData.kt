package app.selnerex

import app.reminder.data.ReminderDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * What the time table (ScheduleViewModel) reads and changes in the reminders database that the reception schedule
 * sheet saves to: the stored reminders as Medicine rows (one EmptyItem row when there are none), deleting one, and
 * reading one back.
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

suspend fun SelneRexDependencies.selectMedicine(reminderId: Long): ReminderDomainModel? =
    withContext(dispatcher) { repository.dao.getById(reminderId) }?.let(ReminderEntityMapping::toDomain)
