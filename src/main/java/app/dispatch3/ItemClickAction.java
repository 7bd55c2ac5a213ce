package app.dispatch3;

import app.calendar.state.OnAdmissionClickedEvent;
import app.calendar.state.OnDurationIntervalClicked;
import app.selnerex.DoubleRow;
import app.selnerex.ReceptionScheduleAdapter;
import app.selnerex.SingleRowItem;

/**
 * Row tap of a list adapter, picked by kind: the reception schedule's rows (ReceptionScheduleAdapter) send their
 * picker requests to the adapter's event sink. Kind 18 is the duration row (the picker opens at the current number of
 * days, position = days - 1), kind 19 an option row (interval or rule, at its selected position).
 */
public final class ItemClickAction implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final Object owner;
    public final Object item;

    public ItemClickAction(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 18: {
                DoubleRow row = (DoubleRow) item;
                ((ReceptionScheduleAdapter) owner).database.invoke(new OnDurationIntervalClicked(row.durationOfTacking - 1));
                break;
            }
            case 19: {
                SingleRowItem row = (SingleRowItem) item;
                ((ReceptionScheduleAdapter) owner).database.invoke(new OnAdmissionClickedEvent(row.selectedPosition, row.type));
                break;
            }
            default:
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
