/*
 * Menu and dialog callbacks for the time-table screen that pass a row choice to the fragment's
 * view model: key 0 continues a schedule change and any other key deletes the medicine.
 */
package app.selnerex;

import ru.zenvenix.ui.main.medical_reminder.SelneRexTimeTableFragment;
import app.calendar.state.ChangeMedicineScheduleDialogEvent;
import app.calendar.state.OnChangeMedicineScheduleContinueClicked;
import app.calendar.state.OnMenuDeleteMedicineClicked;
import app.calendar.state.OpenAction;
import app.calendar.state.OpenOptionMenuEvent;

public final class TimeTableRowAction implements kotlin.jvm.functions.Function0<Object> {
    public final int key;
    public final SelneRexTimeTableFragment fragment;
    public final OpenAction action;

    public TimeTableRowAction(SelneRexTimeTableFragment fragment, OpenAction state, int key) {
        this.key = key;
        this.fragment = fragment;
        this.action = state;
    }

    @Override
    public final Object invoke() {
        int actionKey = this.key;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The stored action is cast only inside invoke. Pairing key 0 with anything but a
        // ChangeMedicineScheduleDialogEvent, or another key with anything but an
        // OpenOptionMenuEvent, therefore throws ClassCastException on the click, not when the
        // object is built.
        OpenAction openAction = this.action;
        SelneRexTimeTableFragment fragment = this.fragment;
        switch (actionKey) {
            case 0: {
                fragment.getViewModel().onAction(new OnChangeMedicineScheduleContinueClicked(((ChangeMedicineScheduleDialogEvent) openAction).reminderId));
                return unit;
            }
            default: {
                fragment.getViewModel().onAction(new OnMenuDeleteMedicineClicked(((OpenOptionMenuEvent) openAction).itemId));
                return unit;
            }
        }
    }
}
