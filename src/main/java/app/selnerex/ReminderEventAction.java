package app.selnerex;

import talnetra.MultiTypeAdapter;
import app.calendar.state.OnSuspendClicked;
import app.calendar.state.OnTakenClickedEvent;

/**
 * Key 0 sends a suspend event and any other key sends a taken event. Both carry the intake id.
 */
public final class ReminderEventAction implements ck.a_2 {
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
            case 0:
                ((androidx.room.m_2) this.adapter.source).invoke(new OnSuspendClicked(this.intake.id));
                break;
            default:
                ((androidx.room.m_2) this.adapter.source).invoke(new OnTakenClickedEvent(this.intake.id));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
