package app.selnerex;

import app.state.CloseIntent;
import ru.zenvenix.ui.main.medical_reminder.SelneRexTimeTableIntakeBottomSheet;

public final class SelneRexTimeTableIntakeAction implements ck.a_2 {
    public final int actionId;
    public final SelneRexTimeTableIntakeBottomSheet sheet;

    public SelneRexTimeTableIntakeAction(SelneRexTimeTableIntakeBottomSheet selneRexTimeTableIntakeBottomSheet, int i) {
        this.actionId = i;
        this.sheet = selneRexTimeTableIntakeBottomSheet;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                int i = SelneRexTimeTableIntakeBottomSheet.DEFAULT_STYLE;
                ((MedicineRemindersViewModel) this.sheet.viewModelLazy.getValue()).handleIntent(CloseIntent.INSTANCE);
                return kotlin.Unit.INSTANCE;
            default:
                int i2 = SelneRexTimeTableIntakeBottomSheet.DEFAULT_STYLE;
                // getTimeSlot unboxes the stored Long, so the argument must be present.
                Object[] parameters = {((TimeTableIntakeArgs) this.sheet.argsLazy.getValue()).getTimeSlot()};
                return new ur.a_2(rj.m_2.f1(parameters));
        }
    }
}
