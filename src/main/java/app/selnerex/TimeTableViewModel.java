package app.selnerex;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import medication.DosageForm;
import medication.DosageUnit;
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

    // the last copy argument is a bitmask of the parameters that keep their current values
    public final void setError(DosageUnit dosageUnit, String str) {
        MutableStateFlow mutableStateFlow;
        ReminderDomainModel state;
        // When another writer changes the state between the read and the set, the copy is rebuilt
        // from the newer value and retried.
        do {
            mutableStateFlow = uiState;
            state = (ReminderDomainModel) mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(state, ReminderDomainModel.copy$default(state, 0L, null, null, null, null, null, dosageUnit, str, 0L, 0, 0, null, null, 7999)));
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
        } while (!uiState2.compareAndSet(state, ReminderDomainModel.copy$default(reminderDomainModel, 0L, null, null, null, productImage, dosageForm, null, null, 0L, 0, 0, null, null, 8143)));
    }

    public final void setDetails(Boolean bool, String str, String str2, String str3) {
        MutableStateFlow mutableStateFlow;
        ReminderDomainModel state;
        do {
            mutableStateFlow = uiState;
            state = (ReminderDomainModel) mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(state, ReminderDomainModel.copy$default(state, 0L, str, str2, bool, str3 != null ? new NetworkImage(str3) : null, null, null, null, 0L, 0, 0, null, null, 8161)));
    }
}
