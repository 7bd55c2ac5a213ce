/*
 * Dialog click listener for the reception schedule sheet. It turns the chosen dialog item index
 * into a view-model event picked by kind: a duration interval, an admission rule or admission
 * days.
 */
package app.selnerex;

import android.content.DialogInterface;

import ru.zenvenix.ui.main.medical_reminder.SelneRexReceptionScheduleBottomSheet;

public final class ReceptionScheduleClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final SelneRexReceptionScheduleBottomSheet sheet;

    public ReceptionScheduleClickListener(SelneRexReceptionScheduleBottomSheet sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                // Only the duration event is shifted by one: tapping the first item (0) sends 1.
                sheet.getViewModel().handleEvent(new app.calendar.state.DurationIntervalSelected(i + 1));
                break;
            case 1:
                sheet.getViewModel().handleEvent(new app.calendar.state.AdmissionRuleSelected(i));
                break;
            default:
                sheet.getViewModel().handleEvent(new app.calendar.state.AdmissionDaysSelected(i));
                break;
        }
    }
}
