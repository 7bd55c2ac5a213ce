package app.catalog.search;

import app.dispatch.SwitchDispatcher;

import android.view.View;

import app.search2.History2;

// Shared click listener; kind selects which action runs on target with payload
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * target and payload must have the types that kind's branch casts them to, or the click throws
     * ClassCastException.
     */
    public ClickAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;

    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                SwitchDispatcher dispatch = (SwitchDispatcher) target;
                History2 history = (History2) payload;
                dispatch.invoke(history);
                break;
            // Kinds 1, 2, 3 and the others (the feedback form, the store selection map's address search, a chip
            // group's selection) stand in ClickAction.2.java until their classes come in.
            default:
                break;
        }
    }
}
