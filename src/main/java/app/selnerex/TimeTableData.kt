package app.selnerex

import app.reminder.data.ReminderDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import model.mode.EditMode
import app.selnerex.enums.MissedTakingStatus
import app.selnerex.enums.ParameterizedTakingStatus
import app.selnerex.enums.TakenTakingStatus
import app.selnerex.enums.TakingStatus
import app.selnerex.enums.UnspecifiedTakingStatus
import app.selnerex.model.IntakeTakingStatus
import app.selnerex.model.ReminderStateActive
import app.selnerex.model.ReminderStateDelay
import app.selnerex.model.ReminderStateSuspendTime
import app.selnerex.model.ReminderStateTaken
import ru.zenvenix.R
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * What the time table (ScheduleViewModel) and the intake sheet (MedicineRemindersViewModel) read and change in the
 * reminders database that the reception schedule sheet saves to: the stored reminders, which the time table shows per
 * tab (its medicines, or a day's times of taking with the medicines taken then), deleting one, reading one back (into
 * the shared draft, to edit it), the intakes of one time of taking and their marks.
 */
fun ReminderDataSource.getMedicines(): Flow<List<ReminderDomainModel>> =
    dao.getAllReminders().map { entities -> entities.map(ReminderEntityMapping::toDomain) }

/**
 * The medicines tab: the courses still running, then, under a header, those that have ended (a course ends its
 * duration in days after its start; one ending exactly now counts as ended). One EmptyItem row when none is stored.
 */
fun List<ReminderDomainModel>.toMedicineRows(now: Long = System.currentTimeMillis()): List<ListItem2> {
    if (isEmpty()) return listOf(EmptyItem.INSTANCE)
    val (running, finished) = map { reminder ->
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
        ) to reminder.takingDuration * 86_400_000L + reminder.startDateOfTaking
    }.partition { (_, end) -> end > now }
    return running.map { it.first } +
        if (finished.isEmpty()) emptyList() else listOf(Header(R.string.medical_reminder_time_table_medicine_header_text)) + finished.map { it.first }
}

/**
 * The schedule tab: the times of taking on the local day of [day] (the calendar strip's selected day), earliest first,
 * each with the medicines taken then and their marks; a day up to today can be marked. One EmptyItem row when the day
 * has none.
 */
fun List<ReminderDomainModel>.toScheduleRows(day: Long?): List<ListItem2> {
    val date = day?.let { Instant.ofEpochMilli(it).atZone(ZoneId.systemDefault()).toLocalDate() } ?: return listOf(EmptyItem.INSTANCE)
    val byTime = flatMap { reminder -> reminder.scheduleList.map { reminder to it } }
        .filter { (_, intake) -> Instant.ofEpochMilli(intake.getScheduledTimeMs()).atZone(ZoneId.systemDefault()).toLocalDate() == date }
        .groupBy { (_, intake) -> intake.getScheduledTimeMs() }
    if (byTime.isEmpty()) return listOf(EmptyItem.INSTANCE)
    val editable = !date.isAfter(LocalDate.now())
    return byTime.toSortedMap().map { (time, intakes) ->
        val products = intakes.map { (reminder, intake) ->
            Product(reminder.id, reminder.productName.orEmpty(), reminder.productImage, intake.takingStatus.toIntakeStatus(), time)
        }
        Scheduler(time, ArrayList(products), editable)
    }
}

/** The intakes of every stored reminder due at [timeSlot], with their marks (the intake sheet's list). */
fun SelneRexDependencies.queryReminderGroup(timeSlot: Long, isEnabled: Boolean): Flow<List<Intake>> =
    repository.getMedicines().map { reminders ->
        reminders.mapNotNull { reminder ->
            val intake = reminder.findScheduleAt(timeSlot) ?: return@mapNotNull null
            Intake(
                id = reminder.id,
                productId = reminder.productId.orEmpty(),
                productName = reminder.productName.orEmpty(),
                productImage = reminder.productImage,
                productForm = reminder.dosageForm,
                dosage = reminder.dosage,
                productDosage = reminder.dosageUnit,
                durationOfTacking = reminder.takingDuration,
                ruleOfTacking = reminder.rule,
                productTackingStatus = intake.takingStatus.toIntakeStatus(),
                isEnabled = isEnabled,
            )
        }
    }

/**
 * Stores the marks of [intakes] on their reminders' intake at [timeSlot]; a delay also moves that intake on by its
 * delay. The reminders are read and saved together.
 */
suspend fun SelneRexDependencies.saveIntakeStatuses(intakes: List<Intake>, timeSlot: Long) {
    withContext(dispatcher) {
        val entities = intakes.mapNotNull { intake ->
            val reminder = repository.dao.getById(intake.id)?.let(ReminderEntityMapping::toDomain) ?: return@mapNotNull null
            val status = intake.productTackingStatus
            val schedule = reminder.scheduleList.map {
                if (it.getScheduledTimeMs() != timeSlot) it
                else it.copy(takingStatus = status.toTakingStatus(), offset = it.offset + ((status as? ReminderStateDelay)?.delay ?: 0L))
            }
            ReminderEntityMapping.toEntity(reminder.copy(scheduleList = schedule))
        }
        repository.dao.insertAll(entities)
    }
}

/** A stored mark as the intake sheet and the time table show it: none yet, taken, skipped or put off. */
fun TakingStatus.toIntakeStatus(): IntakeTakingStatus = when (this) {
    is TakenTakingStatus -> ReminderStateTaken
    is MissedTakingStatus -> ReminderStateSuspendTime
    is ParameterizedTakingStatus -> ReminderStateDelay(delay)
    else -> ReminderStateActive
}

private fun IntakeTakingStatus.toTakingStatus(): TakingStatus = when (this) {
    is ReminderStateTaken -> TakenTakingStatus
    is ReminderStateSuspendTime -> MissedTakingStatus
    is ReminderStateDelay -> ParameterizedTakingStatus(delay)
    else -> UnspecifiedTakingStatus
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
