/*
 * Owns the events holder that subclasses derive their values from; post hands each ChatEntry to
 * events.o.
 */
package app.viewmodel;

import androidx.lifecycle.j1_2;
import androidx.lifecycle.m0_2;

import entries.ChatEntry;

public class StateViewModel extends j1_2 {
    public final m0_2 events = new m0_2();

    public final void post(ChatEntry chatEntry) {
        this.events.o(chatEntry);
    }
}
