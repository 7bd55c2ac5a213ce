/*
 * Drives the schedule screen: a calendar strip of days, a switch between the schedule and medicine
 * tabs, and menu actions on medicines. Two local state flows, the tab and the strip days, are
 * combined with the data source's medicine flow. Each emission rebuilds the whole CalendarState,
 * with rows for the selected day on the schedule tab or the plain medicine list on the other. Menu
 * actions either post navigation effects or call the dependencies, and two of them load the
 * reminder into the shared draft before opening a sheet.
 */
package app.selnerex

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.calendar.state.*
import app.reminder.data.ReminderDataSource
import app.paging.ActionRunnerLambda
import app.sheet.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import reminder.ReminderScheduler
import java.util.Calendar
import java.util.Locale

class ScheduleViewModel (
    application: Application,
    private val dataSource: ReminderDataSource,
    val dependencies: SelneRexDependencies,
    private val router: ReminderScheduler,
    private val initData: TimeTableViewModel,
    initArguments: TimeTableArgs,

    ) : BaseViewModel<CalendarState, ReminderMenuAction, OpenAction>(application) {
    companion object {
        /**
         * Builds one strip entry from this Calendar's current time. A name the platform cannot
         * give becomes an empty string. isCurrent copies isSelected, so only a day created as
         * selected is marked current.
         */
        fun Calendar.createDay(
            calendarH: ScheduleViewModel,
            isSelected: Boolean
        ) = CalendarAdapterItem(
            timestamp = timeInMillis,
            // SHORT: Android's Calendar reads ALL_STYLES as SHORT; the JVM's (Robolectric's host) rejects it.
            dayName = getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault())
                ?: "",
            dayNumber = get(Calendar.DAY_OF_MONTH),
            month = getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) ?: "",
            year = get(Calendar.YEAR).toString(),
            isSelected = isSelected,
            isCurrent = isSelected,
        )
    }

    /**
     * Strip days, empty until start fills them; until then no day is selected and schedule rows
     * get a null timestamp.
     */
    private val itemsFlow: MutableStateFlow<List<CalendarAdapterItem>> = MutableStateFlow(emptyList())
    /**
     * Current tab, starting on the schedule tab.
     */
    private val screenFlow = MutableStateFlow(ItemKind.SCHEDULER)

    init {
        setViewState(
            CalendarState(
                items = emptyList(),
                calendarItems = emptyList(),
                timeTableState = ItemKind.SCHEDULER
            ).apply {
                // Loading stays true until combine first emits, which needs every input to emit
                // once; the two local flows have initial values, so this waits only on
                // getMedicines.
                isLoading = true
            }
        )
        viewModelScope.launch {
            combine(screenFlow, itemsFlow, dataSource.getMedicines(), ::Triple)
                .collect { (screen, calendarItems, medicines) ->
                    setViewState(
                        CalendarState(
                            // The schedule tab lists the selected day's times of taking with their medicines, the
                            // medicines tab the medicines.
                            items = if (screen == ItemKind.SCHEDULER) {
                                // If several days are selected, the first in strip order is used.
                                medicines.toScheduleRows(calendarItems.firstOrNull { it.isSelected }?.timestamp)
                            } else {
                                medicines.toMedicineRows()
                            },
                            calendarItems = calendarItems,
                            timeTableState = screen
                        ).apply {
                            isLoading = false
                        }
                    )
                }
        }
        // -1 marks an absent argument. Details open only when both timeSlot and reminderId are
        // given, and they open on the timeSlot alone.
        if (initArguments.timeSlot != -1L && initArguments.reminderId != -1L) {
            postEffect(OpenScheduleDetails(initArguments.timeSlot))
        }
    }

    /** The calendar strip's days (ActionRunnerLambda 5: about fifteen years either side of today, today selected). */
    suspend fun start() {
        // The days are built off the main thread. The unchecked cast means a list of another
        // element type would fail only when its items are read.
        @Suppress("UNCHECKED_CAST")
        val days = withContext(Dispatchers.Default, ActionRunnerLambda(5, this)) as List<CalendarAdapterItem>
        // This is the only place days enter itemsFlow, and setting it makes combine rebuild the
        // state.
        itemsFlow.value = days
    }

    override fun onAction(action: ReminderMenuAction) {
        super.onAction(action)
        when (action) {
            is OnScheduleTabSelected -> {
                // StateFlow does not re-emit an equal value, so selecting the tab that is already
                // shown rebuilds nothing.
                screenFlow.update { ItemKind.SCHEDULER }
            }

            is OnMedicineTabSelected -> {
                screenFlow.update { ItemKind.MEDICINE }
            }

            is OnCalendarItemClicked -> {
                // Each day is rebuilt with isSelected true only where its timestamp equals the
                // clicked one, and isCurrent is kept, so today's mark stays while the selection
                // moves. Days that share the clicked timestamp all become selected.
                itemsFlow.update { items ->
                    items.map {
                        CalendarAdapterItem(
                            it.timestamp,
                            it.dayName,
                            it.dayNumber,
                            it.month,
                            it.year,
                            it.timestamp == action.clickedItem.timestamp,
                            it.isCurrent
                        )
                    }
                }
            }

            is OnScheduleInsertClicked -> {
                postEffect(OpenScheduleDetails(action.timeSlot))
            }

            is OnMenuClicked -> {
                postEffect(
                    OpenOptionMenuEvent(
                        action.productId,
                        action.isBundle,
                        action.itemId
                    )
                )
            }

            is OnMenuDeleteMedicineClicked -> {
                // No effect is posted after the delete; the list changes only when getMedicines
                // emits again.
                viewModelScope.launch { dependencies.deleteMedicine(action.itemId) }
            }

            is OnMenuProductDetailsClicked -> {
                postEffect(
                    OpenProductDetails(
                        action.productId,
                        action.isBundle
                    )
                )
            }

            is OnMenuChangeMedicineDosageFormClicked -> {
                // The stored reminder is loaded into the shared draft (initData) before the sheet opens on it.
                viewModelScope.launch {
                    dependencies.selectMedicine(action.reminderId, initData)
                    postEffect(OpenDosageFormEvent(action.reminderId))
                }
            }

            is OnMenuChangeMedicineScheduleClicked -> {
                // This only opens the dialog; the draft is loaded later, when
                // OnChangeMedicineScheduleContinueClicked arrives.
                postEffect(ChangeMedicineScheduleDialogEvent(action.reminderId))
            }

            is OnChangeMedicineScheduleContinueClicked -> {
                // As above: the schedule sheet builds its rows from the draft when it opens.
                viewModelScope.launch {
                    dependencies.selectMedicine(action.reminderId, initData)
                    postEffect(OpenSchedule(action.reminderId))
                }
            }
        }
    }
}
