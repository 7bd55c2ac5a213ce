/*
 * Click callback that turns an intake into an event and passes it to the adapter's source, which
 * must be a Function1 or the cast fails.
 */
package app.selnerex;

import talnetra.MultiTypeAdapter;
import app.calendar.state.OnSuspendClicked;
import app.calendar.state.OnTakenClickedEvent;

public final class ReminderEventAction implements kotlin.jvm.functions.Function0<Object> {
    public final int key;
    public final MultiTypeAdapter adapter;
    public final Intake intake;

    public ReminderEventAction(MultiTypeAdapter multiTypeAdapter, Intake intake, int key) {
        this.key = key;
        this.adapter = multiTypeAdapter;
        this.intake = intake;
    }

    @Override
    public final Object invoke() {
        switch (this.key) {
            // Key 0 asks to suspend the intake and any other key marks it taken; both events carry
            // only the intake's id.
            case 0:
                ((kotlin.jvm.functions.Function1) this.adapter.source).invoke(new OnSuspendClicked(this.intake.getId()));
                break;
            default:
                ((kotlin.jvm.functions.Function1) this.adapter.source).invoke(new OnTakenClickedEvent(this.intake.getId()));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
