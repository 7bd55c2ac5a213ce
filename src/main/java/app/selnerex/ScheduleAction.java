/*
 * Button callback for the reception schedule adapter. Key 0 sends BackEvent to the adapter's
 * database function and then runs its listener when one is set; any other key sends SaveEvent.
 */
package app.selnerex;

import app.calendar.state.BackEvent;
import app.calendar.state.SaveEvent;

public final class ScheduleAction implements kotlin.jvm.functions.Function0<Object> {
    public final int key;
    public final ReceptionScheduleAdapter adapter;

    public ScheduleAction(ReceptionScheduleAdapter receptionScheduleAdapter, int key) {
        this.key = key;
        this.adapter = receptionScheduleAdapter;
    }

    @Override
    public final Object invoke() {
        switch (this.key) {
            case 0:
                ReceptionScheduleAdapter receptionScheduleAdapter = this.adapter;
                // BackEvent is delivered before the listener runs, and a null listener only skips
                // that second step.
                receptionScheduleAdapter.database.invoke(BackEvent.INSTANCE);
                ReceptionScheduleAction onSave = receptionScheduleAdapter.listener;
                if (onSave != null) {
                    onSave.invoke();
                    return kotlin.Unit.INSTANCE;
                }
                return kotlin.Unit.INSTANCE;
            default:
                this.adapter.database.invoke(SaveEvent.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
