package app.selnerex

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.calendar.state.IntakeState
import app.calendar.state.OnReadyClicked
import app.calendar.state.OnSuspendClicked
import app.calendar.state.OnSuspendItemClickedEvent
import app.calendar.state.OnTakenClickedEvent
import app.calendar.state.OpenSuspendDialog
import app.calendar.state.ReminderEvent
import app.sheet.BaseViewModel
import intake.IntakeTakingStatus
import intake.ReminderStateActive
import intake.ReminderStateDelay
import intake.ReminderStateSuspendTime
import intake.ReminderStateTaken
import kotlinx.coroutines.launch
import medicine.SuspendMode

class MedicineRemindersViewModel(
    private val medicineId: Long,
    application: Application,
    private val repository: SelneRexDependencies
) : BaseViewModel<IntakeState, ReminderEvent>(application) {
    init {
        // The list starts empty and the Ready button disabled. The collector below replaces only
        // the list, so the flag keeps its value until suspendReminder recomputes it.
        setViewState(IntakeState(intakeList = emptyList(), isReadyButtonEnabled = false))
        viewModelScope.launch {
            repository.queryReminderGroup(medicineId, true)
                .collect { intakeList ->
                    setViewState(viewStateLiveData.value?.copy(intakeList = intakeList))
                }
        }
    }

    fun suspendReminder(id: Long, action: IntakeTakingStatus) {
        // Only intakes whose id matches get the new status. All other items are kept unchanged.
        val newIntakeState: IntakeState? = viewStateLiveData.value?.let { oldState: IntakeState ->
            oldState.copy(
                intakeList =
                oldState.intakeList.map {
                    if (it.id == id) {
                        it.copy(productTackingStatus = action)
                    } else {
                        it
                    }
                }
            )
        }
        setViewState(newIntakeState)
        // Ready only once no intake is left in the active state
        setViewState(
            viewStateLiveData.value?.let {
                // The flag is derived from the list just written. For example, statuses [Taken,
                // Delay] enable Ready, while [Taken, Active] keep it disabled.
                it.copy(
                    isReadyButtonEnabled =
                    it.intakeList.firstOrNull {
                        it.productTackingStatus == ReminderStateActive
                    } == null
                )
            }
        )
    }

    override fun handleIntent(intent: ReminderEvent) {
        super.handleIntent(intent)
        when (intent) {
            OnReadyClicked -> {
                viewModelScope.launch {
                    // The whole current list is saved, including items whose status never changed.
                    viewStateLiveData.value?.let { repository.saveIntakeStatuses(it.intakeList) }
                }
            }

            is OnSuspendClicked -> {
                // The clicked reminder becomes the only selected item, which clears any earlier
                // selection.
                val newIntakeState = viewStateLiveData.value?.let { oldState ->
                    oldState.copy(intakeList = oldState.intakeList.map { it.copy(isSelected = it.id == intent.reminderId) })
                }
                setViewState(newIntakeState)
                postEffect(OpenSuspendDialog(intent.reminderId))
                return
            }

            is OnSuspendItemClickedEvent -> {
                // SUSPEND_TIME maps to ReminderStateSuspendTime. Every other mode becomes a delay
                // carrying that mode's delay value.
                suspendReminder(intent.reminderId, if (intent.takingTime == SuspendMode.SUSPEND_TIME) ReminderStateSuspendTime else ReminderStateDelay(intent.takingTime.delay))
                return
            }

            is OnTakenClickedEvent -> {
                suspendReminder(intent.reminderId, ReminderStateTaken)
                return
            }
        }
    }
}
