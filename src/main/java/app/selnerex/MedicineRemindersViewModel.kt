/*
 * Keeps the intakes of one reminder group and lets the user mark each one taken, delayed or
 * suspended before saving them all. The state starts empty with Ready disabled. The repository
 * flow then replaces the list while keeping the current Ready flag. Sheet events reach onAction: a
 * suspend click enables only the chosen intake and opens a dialog, dialog and taken events rewrite
 * one intake's status through suspendReminder, and Ready saves the list and closes the sheet.
 * Every change is built from the current view state value, so a null value yields a null state.
 */
package app.selnerex

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.calendar.state.DialogAction
import app.calendar.state.IntakeState
import app.calendar.state.OnReadyClicked
import app.calendar.state.OnSuspendClicked
import app.calendar.state.OnSuspendItemClickedEvent
import app.calendar.state.OnTakenClickedEvent
import app.calendar.state.OpenSuspendDialog
import app.calendar.state.ReminderEvent
import app.sheet.BaseViewModel
import app.selnerex.model.IntakeTakingStatus
import app.selnerex.model.ReminderStateActive
import app.selnerex.model.ReminderStateDelay
import app.selnerex.model.ReminderStateSuspendTime
import app.selnerex.model.ReminderStateTaken
import kotlinx.coroutines.launch
import reminder.SuspendMode

/** The intake sheet's view model: the intakes of the time of taking [medicineId] (the sheet's timeSlot) and their marks. */
class MedicineRemindersViewModel(
    private val medicineId: Long,
    application: Application,
    private val repository: SelneRexDependencies
) : BaseViewModel<IntakeState, ReminderEvent, DialogAction>(application) {
    init {
        setViewState(IntakeState(emptyList<Intake>(), false))
        viewModelScope.launch {
            // Each list the flow emits replaces the intakes, but Ready is carried over and not
            // recomputed, so a freshly loaded list with no active intake still shows Ready
            // disabled until the first mark.
            repository.queryReminderGroup(medicineId, true)
                .collect { intakeList ->
                    setViewState(viewStateLiveData.value?.let { IntakeState(intakeList, it.isReadyButtonEnabled) })
                }
        }
    }

    /**
     * Sets the status of the intake whose id matches, then recomputes Ready from the resulting
     * list. An unknown id changes no intake but still recomputes Ready. Example: with A and B both
     * active, marking A taken leaves B active, so Ready stays false; marking B delayed then makes
     * it true.
     */
    fun suspendReminder(id: Long, action: IntakeTakingStatus) {
        val newIntakeState: IntakeState? = viewStateLiveData.value?.let { oldState: IntakeState ->
            IntakeState(
                oldState.intakings.map {
                    if (it.id == id) {
                        it.copy(productTackingStatus = action)
                    } else {
                        it
                    }
                },
                oldState.isReadyButtonEnabled
            )
        }
        // This step must come first, because the Ready check below reads the state back from
        // viewStateLiveData rather than from newIntakeState.
        setViewState(newIntakeState)
        // Ready only once no intake is left in the active state
        setViewState(
            viewStateLiveData.value?.let {
                IntakeState(
                    it.intakeList,
                    it.intakings.firstOrNull {
                        it.productTackingStatus == ReminderStateActive
                    } == null
                )
            }
        )
    }

    /**
     * super.onAction runs for every event before this class handles it.
     */
    override fun onAction(intent: ReminderEvent) {
        super.onAction(intent)
        when (intent) {
            OnReadyClicked -> {
                viewModelScope.launch {
                    // The whole current list is saved, including items whose status never changed; then the sheet closes.
                    viewStateLiveData.value?.let { repository.saveIntakeStatuses(it.intakings, medicineId) }
                    // Close is posted only after saveIntakeStatuses returns, so a throwing save
                    // never reaches it.
                    postEffect(DialogAction.Close.INSTANCE)
                }
            }

            is OnSuspendClicked -> {
                // The clicked intake gets isEnabled true and every other intake false, so only the
                // one the dialog is about is enabled.
                val newIntakeState = viewStateLiveData.value?.let { oldState ->
                    IntakeState(oldState.intakings.map { it.copy(isEnabled = it.id == intent.reminderId) }, oldState.isReadyButtonEnabled)
                }
                setViewState(newIntakeState)
                postEffect(OpenSuspendDialog(intent.reminderId))
                return
            }

            is OnSuspendItemClickedEvent -> {
                // SUSPEND_TIME maps to ReminderStateSuspendTime; any other mode becomes a
                // ReminderStateDelay that carries that mode's delay value.
                suspendReminder(intent.reminderId, if (intent.takingTime == SuspendMode.SUSPEND_TIME) ReminderStateSuspendTime else ReminderStateDelay(intent.takingTime.delay))
                return
            }

            is OnTakenClickedEvent -> {
                // Taken goes through the same path as a suspend, so it also recomputes Ready.
                suspendReminder(intent.reminderId, ReminderStateTaken)
                return
            }
        }
    }
}

/** The state's intakes (IntakeState holds them as a plain list). */
@Suppress("UNCHECKED_CAST")
private val IntakeState.intakings: List<Intake>
    get() = intakeList as List<Intake>
