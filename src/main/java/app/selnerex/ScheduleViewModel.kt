package app.selnerex

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.calendar.state.*
import app.reminder.data.ReminderDataSource
import app.sheet.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import reminder.ScheduleRouter
import java.util.Calendar
import java.util.Locale

class ScheduleViewModel (
    application: Application,
    private val dataSource: ReminderDataSource,
    private val dependencies: SelneRexDependencies,
    private val router: ScheduleRouter,
    private val initData: TimeTableViewModel,
    initArguments: TimeTableArgs,

    ) : BaseViewModel<CalendarState, ReminderMenuAction>(application) {
    companion object {
        /**
         * isCurrent takes the same value as isSelected, so the day created as selected is also
         * marked current.
         */
        fun Calendar.createDay(
            calendarH: ScheduleViewModel,
            isSelected: Boolean
        ) = CalendarAdapterItem(
            timestamp = timeInMillis,
            dayName = getDisplayName(Calendar.DAY_OF_WEEK, Calendar.ALL_STYLES, Locale.getDefault())
                ?: "",
            dayNumber = get(Calendar.DAY_OF_MONTH),
            month = getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) ?: "",
            year = get(Calendar.YEAR).toString(),
            isSelected = isSelected,
            isCurrent = isSelected,
        )
    }

    private val itemsFlow: MutableStateFlow<List<CalendarAdapterItem>> = MutableStateFlow(emptyList())
    private val screenFlow = MutableStateFlow(ScheduleScreen.SCHEDULER)

    init {
        setViewState(
            CalendarState().apply {
                items = emptyList()
                calendarItems = emptyList()
                timeTableState = ScheduleScreen.SCHEDULER
                isLoading = true
            }
        )
        viewModelScope.launch {
            // combine waits until all three flows have emitted. Both state flows emit at once, so
            // isLoading stays true until getMedicines emits.
            combine(screenFlow, itemsFlow, dataSource.getMedicines(), ::Triple)
                .collect { (screen, calendarItems, medicines) ->
                    setViewState(
                        CalendarState().apply {
                            items = medicines
                            this.calendarItems = calendarItems
                            timeTableState = screen
                            isLoading = false
                        }
                    )
                }
        }
        // -1 marks an unset argument. Details open only when both timeSlot and reminderId are set,
        // though only timeSlot is passed on.
        if (initArguments.timeSlot != -1L && initArguments.reminderId != -1L) {
            postEffect(OpenScheduleDetails(timeSlot = initArguments.timeSlot))
        }
    }

    override fun handleIntent(action: ReminderMenuAction) {
        super.handleIntent(action)
        when (action) {
            is OnScheduleTabSelected -> {
                screenFlow.update { ScheduleScreen.SCHEDULER }
            }

            is OnMedicineTabSelected -> {
                screenFlow.update { ScheduleScreen.MEDICINE }
            }

            is OnCalendarItemClicked -> {
                // Only the items already held are re-flagged. Any item whose timestamp equals the
                // clicked one becomes selected, while isCurrent is kept. The positional arguments
                // must follow the constructor order.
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
                postEffect(OpenScheduleDetails(timeSlot = action.timeSlot))
            }

            is OnMenuClicked -> {
                postEffect(
                    OpenOptionMenuEvent(
                        productId = action.productId,
                        isBundle = action.isBundle,
                        itemId = action.itemId
                    )
                )
            }

            is OnMenuDeleteMedicineClicked -> {
                // The delete runs in viewModelScope, so it is cancelled if the model is cleared
                // first.
                viewModelScope.launch { dependencies.deleteMedicine(action.reminderId) }
            }

            is OnMenuProductDetailsClicked -> {
                postEffect(
                    OpenProductDetails(
                        productId = action.productId,
                        isBundle = action.isBundle
                    )
                )
            }

            is OnMenuChangeMedicineDosageFormClicked -> {
                // The effect is posted right away and does not wait for selectMedicine to finish.
                viewModelScope.launch { dependencies.selectMedicine(action.reminderId) }
                postEffect(OpenDosageFormEvent(medicineId = action.reminderId))
            }

            is OnMenuChangeMedicineScheduleClicked -> {
                postEffect(ChangeMedicineScheduleDialogEvent(action.reminderId))
            }

            is OnChangeMedicineScheduleContinueClicked -> {
                // As above, OpenSchedule is posted without waiting for selectMedicine.
                viewModelScope.launch { dependencies.selectMedicine(action.reminderId) }
                postEffect(OpenSchedule(action.reminderId))
            }
        }
    }
}
