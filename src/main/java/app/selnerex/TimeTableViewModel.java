package app.selnerex;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.selnerex.enums.DosageForm;
import app.selnerex.enums.DosageUnit;
import model.mode.EditMode;

/**
 * Every state update reads, copies and compare-and-sets in a retry loop, so a concurrent update is
 * not overwritten.
 */
public final class TimeTableViewModel {
    public final CoroutineDispatcher dispatcher;
    public final MutableStateFlow uiState;
    /**
     * A new model starts in CREATE mode.
     */
    public EditMode loadState = EditMode.CREATE;

    public TimeTableViewModel(CoroutineDispatcher coroutineDispatcher) {
        this.dispatcher = coroutineDispatcher;
        this.uiState = StateFlowKt.MutableStateFlow(new ReminderDomainModel());
    }

    public final ReminderDomainModel getState() {
        return (ReminderDomainModel) uiState.getValue();
    }

    public final void setError(DosageUnit dosageUnit, String str) {
        MutableStateFlow mutableStateFlow;
        ReminderDomainModel state;
        // When another writer changes the state between the read and the set, the copy is rebuilt
        // from the newer value and retried.
        do {
            mutableStateFlow = uiState;
            state = (ReminderDomainModel) mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(state, state.copy(state.getId(), state.getProductId(), state.getProductName(), state.isBundle(), state.getProductImage(), state.getDosageForm(), dosageUnit, str, state.getStartDateOfTaking(), state.getTakingInterval(), state.getTakingDuration(), state.getRule(), state.getScheduleList())));
    }

    public final void setSlot(DosageForm dosageForm) {
        MutableStateFlow uiState2;
        Object state;
        ReminderDomainModel reminderDomainModel;
        ProductImageLocalResource productImage;
        do {
            uiState2 = this.uiState;
            state = uiState2.getValue();
            reminderDomainModel = (ReminderDomainModel) state;
            // A null dosageForm clears both the form and its image.
            if (dosageForm != null) {
                int imageRes = dosageForm.imageRes;
                productImage = new ProductImageLocalResource(imageRes);
            } else {
                productImage = null;
            }
        } while (!uiState2.compareAndSet(state, reminderDomainModel.copy(reminderDomainModel.getId(), reminderDomainModel.getProductId(), reminderDomainModel.getProductName(), reminderDomainModel.isBundle(), productImage, dosageForm, reminderDomainModel.getDosageUnit(), reminderDomainModel.getDosage(), reminderDomainModel.getStartDateOfTaking(), reminderDomainModel.getTakingInterval(), reminderDomainModel.getTakingDuration(), reminderDomainModel.getRule(), reminderDomainModel.getScheduleList())));
    }

    public final void setDetails(Boolean bool, String str, String str2, String str3) {
        MutableStateFlow mutableStateFlow;
        ReminderDomainModel state;
        do {
            mutableStateFlow = uiState;
            state = (ReminderDomainModel) mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(state, state.copy(state.getId(), str, str2, bool, str3 != null ? new NetworkImage(str3) : null, state.getDosageForm(), state.getDosageUnit(), state.getDosage(), state.getStartDateOfTaking(), state.getTakingInterval(), state.getTakingDuration(), state.getRule(), state.getScheduleList())));
    }

    /** Drops the reminder being written (MedicineSearchViewModel clears it with the search sheet). */
    public final void clear() {
        uiState.setValue(new ReminderDomainModel());
    }
}
