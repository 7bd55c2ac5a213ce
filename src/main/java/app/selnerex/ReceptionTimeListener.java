/*
 * Time picker callback that turns the picked hour and minute into a LocalTime. It sends that time
 * to the schedule view model as TimeSelected, together with the index of the slot the picker was
 * opened for.
 */
package app.selnerex;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.calendar.state.TimeSelected;
import java.time.LocalTime;
import ru.zenvenix.ui.main.medical_reminder.SelneRexReceptionScheduleBottomSheet;

public final class ReceptionTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final SelneRexReceptionScheduleBottomSheet sheet;
    public final int index;

    public ReceptionTimeListener(SelneRexReceptionScheduleBottomSheet selneRexReceptionScheduleBottomSheet, int index) {
        this.sheet = selneRexReceptionScheduleBottomSheet;
        this.index = index;
    }

    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {

        // Picking 8 and 30 gives 08:30; values outside 0-23 or 0-59 would make LocalTime.of throw.
        LocalTime localTime = LocalTime.of(hourOfDay, minute);

        ReceptionScheduleViewModel storeExt = sheet.getViewModel();

        localTime.getClass();

        storeExt.handleEvent(new TimeSelected(this.index, localTime));
    }
}
