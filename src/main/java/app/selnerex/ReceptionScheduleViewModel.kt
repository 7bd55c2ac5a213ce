/*
 * Builds and edits the reception schedule screen as a flat list of rows, then turns that list into
 * a saved reminder. The init block reads the shared reminder state from config and lays out
 * headers, an interval picker row, a start-date and duration row, a meal-rule row, the distinct
 * times of taking and a trailing add button. handleEvent routes click actions to one-shot picker
 * effects and, when a picked value comes back, replaces the matching row through setViewState with
 * a new list. On the schedule button, computeSchedule reads the rows back, runs
 * config.calculateHistory on config's dispatcher and writes the chosen rule into config.uiState;
 * only then is config's state handed to router.reschedule and ScheduleSaved posted.
 */
package app.selnerex

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.calendar.state.AdmissionDaysSelected
import app.calendar.state.AdmissionRuleSelected
import app.calendar.state.DurationIntervalSelected
import app.calendar.state.OnAdmissionClickedEvent
import app.calendar.state.OnDeleteTrackingTimeClickedEvent
import app.calendar.state.OnDurationIntervalClicked
import app.calendar.state.OnTakingTimeItemClicked
import app.calendar.state.PickerAction
import app.calendar.state.ScheduleButtonClicked
import app.calendar.state.BackEvent
import app.calendar.state.SaveEvent
import app.calendar.state.SaveEffect
import app.calendar.state.ScheduleSaved
import app.calendar.state.ScheduleAction
import app.calendar.state.ScheduleClickAction
import app.calendar.state.ScheduleListState
import app.calendar.state.ShowAdmissionPicker
import app.calendar.state.ShowAdmissionTime
import app.calendar.state.ShowDurationIntervalPicker
import app.calendar.state.StartOfTakingSelected
import app.calendar.state.TimeSelected
import app.selnerex.enums.MealTiming
import model.mode.EditMode
import reminder.ReminderScheduler
import app.selnerex.model.ScheduleOptionType
import app.sheet.BaseViewModel
import ru.zenvenix.R
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * config supplies both the starting state and the target for the computed schedule, so the rows
 * built here are only a working copy until the schedule button writes them back.
 */
class ReceptionScheduleViewModel(
    application: Application,
    private val config: TimeTableViewModel,
    private val router: ReminderScheduler,
) : BaseViewModel<ScheduleListState, ScheduleAction, PickerAction>(application) {
    /**
     * Row order matters: toggleTimeSlot moves all time rows and the add button to the end, so the
     * time section must stay last here.
     */
    init {
        val state = config.getState()

        val items = arrayListOf<ListItem>()

        items.add(ScreenHeaderItem)

        // The catalog header and product row appear only when the name is non-blank and the image
        // is a NetworkImage; any other image type leaves both out.
        state.productName?.let { productName ->
            if (!productName.isBlank()) {
                when (val image = state.productImage) {
                    is NetworkImage -> {
                        items.add(HeaderItem(application.getString(R.string.medical_reminder_reception_schedule_from_catalog_header)))
                        items.add(ProductFromCatalog(productName, image.url))
                    }
                    else -> {
                    }
                }
            }
        }
        items.add(HeaderItem(application.getString(R.string.medical_reminder_reception_schedule_interval_of_tacking_header)))
        // The stored interval is shifted to a zero-based picker position, and computeSchedule adds
        // the 1 back, so an interval of 1 shows as position 0 and is sent as 1.
        items.add(SingleRowItem(state.takingInterval - 1, ScheduleOptionType.DAY))
        val startOfTaking = Instant.ofEpochMilli(state.startDateOfTaking).atZone(ZoneId.systemDefault()).toLocalDate() ?: LocalDate.now()
        items.add(HeaderItem(application.getString(R.string.medical_reminder_reception_schedule_duration_of_tacking_header)))
        items.add(
            DoubleRow(startOfTaking, state.takingDuration)
        )
        // A rule not found among the MealTiming values, where indexOf gives -1, falls back to
        // position 0.
        val position = MealTiming.values().toList().indexOf(state.rule).takeIf { it >= 0 } ?: 0
        items.add(HeaderItem(application.getString(R.string.medical_reminder_reception_schedule_rule_of_tacking_header)))
        items.add(SingleRowItem(position, ScheduleOptionType.RULE))
        items.add(HeaderItem(application.getString(R.string.medical_reminder_reception_schedule_time_of_tacking_header)))
        // Times are converted in the device zone and deduplicated before ids are assigned, so
        // entries at 08:00, 08:00 and 20:00 give row 0 at 08:00 and row 1 at 20:00; an empty
        // schedule gets one 08:00 row.
        items.addAll(state.scheduleList.map {
            Instant.ofEpochMilli(it.originalDateTimeOfTakingMs).atZone(ZoneId.systemDefault()).toLocalTime()
        }.distinct().let { times ->
            if (times.isNotEmpty()) {
                times.mapIndexed { i, e -> TimeOfTakingItem(i, e) }
            } else listOf(TimeOfTakingItem(0, LocalTime.of(8, 0)))
        })
        items.add(AddTimeItem)

        // Passed to ScheduleListState as its second argument, the flag that every later copy
        // carries unchanged.
        val canRemoveAtLeastOneTimeOfTaking = when (config.loadState) {
            EditMode.CREATE -> items.filterIsInstance<TimeOfTakingItem>().isNotEmpty()
            EditMode.EDIT -> true
        }
        setViewState(
            ScheduleListState(
                items,
                canRemoveAtLeastOneTimeOfTaking
            )
        )
    }

    /**
     * Must finish before router.reschedule reads config, since this pushes the edited values into
     * config; a missing row falls back to interval 1, today, config's original times or 365 days.
     */
    suspend fun computeSchedule() {
        val list = viewStateLiveData.value?.scheduleList

        // A DAY position of 2 becomes 3 here, undoing the minus one applied in init.
        val durationPosition = (list?.filterIsInstance<SingleRowItem>()
            ?.firstOrNull { it.type == ScheduleOptionType.DAY }?.selectedPosition ?: 0) + 1

        val startDate = list
            ?.filterIsInstance<DoubleRow>()
            ?.firstOrNull()
            ?.startDateOfTacking ?: LocalDate.now()

        // Only when no time row is left, or there is no state, does it use the times from config's
        // own schedule.
        val timeList = list
            ?.filterIsInstance<TimeOfTakingItem>()
            ?.map { it.time }
            ?.takeIf { it.isNotEmpty() }
            ?: config.getState().scheduleList
                .map { Instant.ofEpochMilli(it.originalDateTimeOfTakingMs).atZone(ZoneId.systemDefault()).toLocalTime() }

        val daysCount = list
            ?.filterIsInstance<DoubleRow>()
            ?.firstOrNull()
            ?.durationOfTacking ?: 365

        // The calculation runs on config.dispatcher and the caller suspends until it finishes, so
        // the rule update below happens after it.
        withContext(config.dispatcher) {
            config.calculateHistory(startDate, timeList, daysCount, durationPosition)
        }

        // A RULE position outside the MealTiming range gives null from getOrNull and leaves the
        // rule in uiState as it was; the cast requires uiState to hold a ReminderDomainModel, or
        // it throws ClassCastException.
        list
            ?.filterIsInstance<SingleRowItem>()
            ?.firstOrNull { it.type == ScheduleOptionType.RULE }
            ?.let {
                MealTiming.values()
                            .toList()
                            .getOrNull(it.selectedPosition)
            }
            ?.let { rule ->
                config.uiState.update { prev -> (prev as ReminderDomainModel).copy(rule = rule) }
            }

    }

    override fun onAction(viewEvent: ScheduleAction) = handleEvent(viewEvent)

    fun handleEvent(action: ScheduleAction) {
        // The base handler sees every action before the cases below.
        super.onAction(action)
        when (action) {
            is ScheduleClickAction -> {
                // Click actions either post a one-shot effect or change the time rows through
                // toggleTimeSlot; only ScheduleButtonClicked saves.
                when (action) {
                    is OnAdmissionClickedEvent -> {
                        postEffect(ShowAdmissionPicker(action.selectedPosition, action.type))
                    }
                    BackEvent -> {
                        toggleTimeSlot(null)
                    }
                    is OnTakingTimeItemClicked -> {
                        postEffect(ShowAdmissionTime(action.id))
                    }
                    is OnDeleteTrackingTimeClickedEvent -> {
                        toggleTimeSlot(action.id)
                    }
                    is OnDurationIntervalClicked -> {
                        postEffect(ShowDurationIntervalPicker(action.selectedPosition))
                    }
                    SaveEvent -> {
                        postEffect(SaveEffect)
                    }
                    ScheduleButtonClicked -> {
                        // Launched in viewModelScope, so the save is cancelled with the view
                        // model; ScheduleSaved is posted only after computeSchedule and reschedule
                        // both return without throwing.
                        viewModelScope.launch {
                            computeSchedule()
                            // The reminder scheduler handed in stores the reminder and sets its next alarm.
                            router.reschedule(config.getState())
                            postEffect(ScheduleSaved)
                        }
                    }
                }
            }
            is AdmissionDaysSelected -> {
                // Without a view state nothing is set, and a null list becomes an empty one; only
                // the DAY row is replaced, so the RULE row of the same class is kept.
                viewState?.copy(
                    scheduleList = viewState?.scheduleList?.map { item ->
                        if (item is SingleRowItem && item.type == ScheduleOptionType.DAY) SingleRowItem(
                            action.selectedPosition,
                            item.type
                        ) else item
                    } ?: listOf()
                )?.let {
                    setViewState(it)
                }
            }
            is AdmissionRuleSelected -> {
                // Same as the DAY case, but only for the RULE row.
                viewState?.copy(
                    scheduleList = viewState?.scheduleList?.map { item ->
                        if (item is SingleRowItem && item.type == ScheduleOptionType.RULE) SingleRowItem(
                            action.selectedPosition,
                            item.type
                        ) else item
                    } ?: listOf()
                )?.let {
                    setViewState(it)
                }
            }
            is StartOfTakingSelected -> {
                // Each DoubleRow keeps its duration and gets the picked start date.
                viewState?.copy(
                    scheduleList = viewState?.scheduleList?.map { item ->
                        if (item is DoubleRow) DoubleRow(action.date, item.durationOfTacking) else item
                    } ?: listOf()
                )?.let {
                    setViewState(it)
                }
            }
            is DurationIntervalSelected -> {
                viewState?.copy(
                    scheduleList = viewState?.scheduleList?.map { item ->
                        if (item is DoubleRow) DoubleRow(item.startDateOfTacking, action.duration) else item
                    } ?: listOf()
                )?.let {
                    setViewState(it)
                }
            }
            is TimeSelected -> {
                val id = action.id
                val selectedTime = action.time

                // If no row has the given id, the list is set again unchanged; ids match positions
                // because init and toggleTimeSlot number rows by index.
                viewStateLiveData.value
                    ?.scheduleList
                    ?.map { item ->
                        if (item is TimeOfTakingItem && item.id == id) TimeOfTakingItem(item.id, selectedTime) else item
                    }
                    ?.let {
                        setViewState(viewState?.copy(scheduleList = it))
                    }
            }
        }
    }

    // null appends a slot one hour after the last one, otherwise removes the slot at the given index
    private fun toggleTimeSlot(index: Int?) {
        // The unchecked cast lets the filters below work on ListItem; a missing state is treated
        // as an empty list.
        @Suppress("UNCHECKED_CAST")
        val filter = (viewState?.scheduleList ?: emptyList<ListItem>()) as List<ListItem>

        val timeItems = filter.filterIsInstance<TimeOfTakingItem>()
        val addItems = filter.filterIsInstance<AddTimeItem>()

        // Set difference drops every time row and add button and leaves the other rows in their
        // order; they go back in front of the time rows below.
        val otherItems =
            (filter - timeItems.toSet()) - addItems.toSet()

        val updatedTimes = timeItems.toMutableList()

        if (index == null) {
            // With no slots the new one is 09:00; near midnight plusHours wraps, so 23:30 gives
            // 00:30, which is before 23:30 and is clamped to 23:59.
            val lastTimeOfTaking = timeItems.lastOrNull()?.time ?: LocalTime.of(8, 0)
            val plusHour = lastTimeOfTaking.plusHours(1)
            val nextFreeTimeSlot = if (plusHour.isAfter(LocalTime.of(23, 59)) || plusHour.isBefore(lastTimeOfTaking)) LocalTime.of(23, 59) else plusHour

            // The id 0 is a placeholder, because every slot is renumbered below.
            updatedTimes.add(
                TimeOfTakingItem(
                    0,
                    nextFreeTimeSlot
                )
            )
        } else {
            // index is a row id from OnDeleteTrackingTimeClickedEvent and is valid as a position
            // only because ids are renumbered; an out-of-range index throws
            // IndexOutOfBoundsException.
            updatedTimes.removeAt(index)
        }

        // Renumbering keeps id equal to position, so removing slot 1 of three leaves ids 0 and 1.
        val withIds = updatedTimes.mapIndexed { i, e -> TimeOfTakingItem(i, e.time) }

        val items = arrayListOf<ListItem>()
        items.addAll(otherItems)
        items.addAll(withIds)
        // The add button is always put back last, even when no time slot remains.
        items.add(AddTimeItem)

        setViewState(
            viewState?.copy(
                scheduleList = items
            )
        )
    }
}

/** The in-tree state holds the flag as isButtonEnabled; a copy keeps it. */
private fun ScheduleListState.copy(scheduleList: List<Any?>) = ScheduleListState(scheduleList, isButtonEnabled)
