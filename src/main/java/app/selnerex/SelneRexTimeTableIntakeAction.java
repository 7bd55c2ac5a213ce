/*
 * Serves two actions of the time table intake sheet, picked by actionId. Id 0 sends OnReadyClicked
 * to the sheet's view model and returns Unit. Any other id returns a Koin parameter holder whose
 * only value is the sheet's timeSlot argument.
 */
package app.selnerex;

import app.calendar.state.OnReadyClicked;
import org.koin.core.parameter.ParametersHolderKt;
import ru.zenvenix.ui.main.medical_reminder.SelneRexTimeTableIntakeBottomSheet;

public final class SelneRexTimeTableIntakeAction implements kotlin.jvm.functions.Function0<Object> {
    public final int actionId;
    public final SelneRexTimeTableIntakeBottomSheet sheet;

    public SelneRexTimeTableIntakeAction(SelneRexTimeTableIntakeBottomSheet selneRexTimeTableIntakeBottomSheet, int actionId) {
        this.actionId = actionId;
        this.sheet = selneRexTimeTableIntakeBottomSheet;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                this.sheet.getViewModel().onAction(OnReadyClicked.INSTANCE);
                return kotlin.Unit.INSTANCE;
            default:
                // getTimeSlot unboxes the stored argument, so the sheet's arguments must contain
                // timeSlot.
                Object[] parameters = {this.sheet.getArgs().getTimeSlot()};
                return ParametersHolderKt.parametersOf(parameters);
        }
    }
}
