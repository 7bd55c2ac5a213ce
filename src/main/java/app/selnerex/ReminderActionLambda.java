/*
 * Callback for one time-of-taking row in ReceptionScheduleAdapter. Kind 0 sends a delete event for
 * the row's id and any other kind sends a click event for it, both through the adapter's database
 * function, and it returns Unit.
 */
package app.selnerex;

import app.calendar.state.OnDeleteTrackingTimeClickedEvent;
import app.calendar.state.OnTakingTimeItemClicked;

public final class ReminderActionLambda implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;

    public final ReceptionScheduleAdapter owner;
    public final TimeOfTakingItem item;

    public ReminderActionLambda(ReceptionScheduleAdapter adapter, TimeOfTakingItem item, int kind) {
        this.owner = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                owner.database.invoke(new OnDeleteTrackingTimeClickedEvent(item.id));
                break;
            default:
                owner.database.invoke(new OnTakingTimeItemClicked(item.id));
                break;
        }

        return kotlin.Unit.INSTANCE;
    }
}
