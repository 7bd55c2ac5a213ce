/*
 * Builds six l0_2 values from the events holder inherited from StateViewModel. The title comes
 * from a1_2.n with a FunctionAdapter over the DispatchOwner. The unread value is derived from the
 * title rather than from events, and the other four are built from events with CallbackDispatcher
 * variants 17, 19, 20 and 21.
 */
package app.viewmodel;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.l0_2;

import app.catalog.model.FunctionAdapter;

import app.dispatch4.DispatchOwner;

import app.sdk.CallbackDispatcher;

public abstract class DerivedViewModel extends StateViewModel {
    public final l0_2 avatarData;
    public final l0_2 statusData;
    public final l0_2 subtitleData;
    public final l0_2 titleData;
    public final l0_2 typingData;
    public final l0_2 unreadData;

    public DerivedViewModel(DispatchOwner dispatchOwner) {
        // A null dispatchOwner throws NullPointerException here, before any derived value is
        // built.
        dispatchOwner.getClass();
        this.titleData = a1_2.n(this.events, new FunctionAdapter(dispatchOwner, 17));
        this.subtitleData = a1_2.l(this.events, new CallbackDispatcher(17));
        // Depends on titleData, so titleData must be assigned first.
        this.unreadData = a1_2.l(this.titleData, new CallbackDispatcher(18));
        this.typingData = a1_2.l(this.events, new CallbackDispatcher(19));
        this.statusData = a1_2.l(this.events, new CallbackDispatcher(20));
        this.avatarData = a1_2.l(this.events, new CallbackDispatcher(21));
    }
}
