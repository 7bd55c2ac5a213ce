/*
 * Keeps the reminder being written as one ReminderDomainModel inside a MutableStateFlow that
 * observers read. Every setter except clear reads the current model, builds a copy with a few
 * fields changed and stores it with compareAndSet. It retries until no other writer has changed
 * the value in between, so concurrent updates to different fields are not lost. clear replaces the
 * model outright with a new empty one.
 */
package app.selnerex;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import app.selnerex.enums.DosageForm;
import app.selnerex.enums.DosageUnit;
import app.selnerex.enums.UnspecifiedTakingStatus;
import model.mode.EditMode;

public final class TimeTableViewModel {
    public final CoroutineDispatcher dispatcher;
    public final MutableStateFlow uiState;
    public EditMode loadState = EditMode.CREATE;

    public TimeTableViewModel(CoroutineDispatcher coroutineDispatcher) {
        this.dispatcher = coroutineDispatcher;
        // The flow starts with a default model rather than null, so getState has a value before
        // any setter runs.
        this.uiState = StateFlowKt.MutableStateFlow(new ReminderDomainModel());
    }

    public final ReminderDomainModel getState() {
        return (ReminderDomainModel) uiState.getValue();
    }

    public final void setError(DosageUnit dosageUnit, String dosage) {
        MutableStateFlow mutableStateFlow;
        ReminderDomainModel state;
        do {
            // The value is read again on each pass, and when compareAndSet finds that another
            // writer changed it, the copy is rebuilt from the newer model.
            mutableStateFlow = uiState;
            // Only the unit and the dosage change; every other field is copied from the current
            // state.
            state = (ReminderDomainModel) mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(state, state.copy(state.getId(), state.getProductId(), state.getProductName(), state.isBundle(), state.getProductImage(), state.getDosageForm(), dosageUnit, dosage, state.getStartDateOfTaking(), state.getTakingInterval(), state.getTakingDuration(), state.getRule(), state.getScheduleList())));
    }

    /**
     * A dismissed dosage choice and the section's entry (SelneRexEntryFragment) reset the unit and dosage
     * (selnerex.SelneRexSharedViewModel names this setError so).
     */
    public final void onCancelled(DosageUnit dosageUnit, String dosage) {
        setError(dosageUnit, dosage);
    }

    public final void setSlot(DosageForm dosageForm) {
        MutableStateFlow stateFlow;
        Object state;
        ReminderDomainModel reminderDomainModel;
        ProductImageLocalResource productImage;
        do {
            stateFlow = this.uiState;
            state = stateFlow.getValue();
            reminderDomainModel = (ReminderDomainModel) state;
            // A null dosage form also clears the image; otherwise the image is a local resource
            // taken from the form's imageRes and rebuilt on each retry.
            if (dosageForm != null) {
                int imageRes = dosageForm.imageRes;
                productImage = new ProductImageLocalResource(imageRes);
            } else {
                productImage = null;
            }
        } while (!stateFlow.compareAndSet(state, reminderDomainModel.copy(reminderDomainModel.getId(), reminderDomainModel.getProductId(), reminderDomainModel.getProductName(), reminderDomainModel.isBundle(), productImage, dosageForm, reminderDomainModel.getDosageUnit(), reminderDomainModel.getDosage(), reminderDomainModel.getStartDateOfTaking(), reminderDomainModel.getTakingInterval(), reminderDomainModel.getTakingDuration(), reminderDomainModel.getRule(), reminderDomainModel.getScheduleList())));
    }

    public final void setDetails(Boolean isBundle, String productId, String productName, String imageUrl) {
        MutableStateFlow mutableStateFlow;
        ReminderDomainModel state;
        do {
            mutableStateFlow = uiState;
            // The product id, name, bundle flag and image are all replaced, even with nulls, and a
            // null URL leaves no image.
            state = (ReminderDomainModel) mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(state, state.copy(state.getId(), productId, productName, isBundle, imageUrl != null ? new NetworkImage(imageUrl) : null, state.getDosageForm(), state.getDosageUnit(), state.getDosage(), state.getStartDateOfTaking(), state.getTakingInterval(), state.getTakingDuration(), state.getRule(), state.getScheduleList())));
    }

    /**
     * Writes the schedule chosen on the reception schedule sheet (ReceptionScheduleViewModel.computeSchedule): the start
     * date, the duration in days, the interval (every n-th day) and one intake for each time on each taking day, in the
     * system zone. Day 0 is the start date; with interval 2 and 5 days the days 0, 2 and 4 are taking days.
     */
    public final void calculateHistory(LocalDate startDate, List<LocalTime> times, int daysCount, int interval) {
        // The zone is read once, so every intake time and the start time below use the same zone
        // even if the system zone changes during the call.
        ZoneId zone = ZoneId.systemDefault();
        // An interval of 0 or less is treated as 1, which keeps the loop advancing; for example,
        // interval 0 with 3 days and two times gives six intakes.
        int step = Math.max(interval, 1);
        List<ReminderSchedule> schedule = new ArrayList<>();
        // A daysCount of 0 or less, or an empty times list, leaves the schedule empty; the
        // interval written to the state is step, not the raw argument.
        for (int day = 0; day < daysCount; day += step) {
            LocalDate date = startDate.plusDays(day);
            for (LocalTime time : times) {
                schedule.add(new ReminderSchedule(date.atTime(time).atZone(zone).toInstant().toEpochMilli(), UnspecifiedTakingStatus.INSTANCE, 0L));
            }
        }
        // The start is the first moment of startDate in that zone, in epoch milliseconds.
        long start = startDate.atStartOfDay(zone).toInstant().toEpochMilli();
        MutableStateFlow mutableStateFlow;
        ReminderDomainModel state;
        do {
            mutableStateFlow = uiState;
            // The schedule list is built once, before the loop, and each retry reuses it.
            state = (ReminderDomainModel) mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(state, state.copy(state.getId(), state.getProductId(), state.getProductName(), state.isBundle(), state.getProductImage(), state.getDosageForm(), state.getDosageUnit(), state.getDosage(), start, step, daysCount, state.getRule(), schedule)));
    }

    /** Drops the reminder being written (MedicineSearchViewModel clears it with the search sheet). */
    public final void clear() {
        // setValue replaces the model without comparing, so an update racing with this call may
        // land before or after it.
        uiState.setValue(new ReminderDomainModel());
    }
}
