/*
 * Holds three public values chained from the inherited events source, each built by a1_2.l from a
 * source and a DatabaseQuery numbered 18 to 22; the values built for 20 and 21 are not stored.
 */
package app.chat.model;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.l0_2;

import app.ui.chat.DatabaseQuery;

import state.StateHandle;

import app.viewmodel.DerivedViewModel;

public final class ChatViewModel extends DerivedViewModel {
    /**
     * Field initializers run after super(state) returns and before the rest of the constructor
     * body, so statusData2 is set before the constructor chains off it.
     */
    public final l0_2 statusData2 = a1_2.l(events, new DatabaseQuery(18));
    public final l0_2 derivedData = a1_2.l(statusData2, new DatabaseQuery(19));
    public final l0_2 lastData;

    public ChatViewModel(StateHandle state) {
        super(state);

        a1_2.l(statusData2, new DatabaseQuery(20));
        a1_2.l(statusData2, new DatabaseQuery(21));
        lastData = a1_2.l(statusData2, new DatabaseQuery(22));
    }
}
