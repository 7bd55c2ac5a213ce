package app.catalog.model;

import app.cards.CardsAdapter;
import app.checkout2.BackAction;
import app.checkout2.CloseAction;
import app.checkout2.RetryAction;

import ck.a_2;

import qj.b0_2;

/**
 * Sends a fixed action to the host's dataSource, chosen by kind, and always returns b0_2.a.
 */
public final class EventAction implements a_2 {
    public final int kind;
    public final CardsAdapter host;

    public EventAction(CardsAdapter host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public Object invoke() {
        // Kinds 0 and 1 both send RetryAction and only kind 2 sends CloseAction. Kind 3 and any
        // other value send BackAction.
        switch (kind) {
            case 0:
                // dataSource is cast on every call, so a host whose dataSource is not an m_2 fails
                // here with ClassCastException.
                androidx.room.m_2 callback = (androidx.room.m_2) host.dataSource;
                RetryAction action = RetryAction.INSTANCE;
                callback.invoke(action);
                return b0_2.a;

            case 1:
                androidx.room.m_2 pageWatcher = (androidx.room.m_2) host.dataSource;
                RetryAction retry = RetryAction.INSTANCE;
                pageWatcher.invoke(retry);
                return b0_2.a;

            case 2:
                androidx.room.m_2 cb1 = (androidx.room.m_2) host.dataSource;
                CloseAction close = CloseAction.INSTANCE;
                cb1.invoke(close);
                return b0_2.a;

            case 3:
                androidx.room.m_2 cb2 = (androidx.room.m_2) host.dataSource;
                BackAction back = BackAction.INSTANCE;
                cb2.invoke(back);
                return b0_2.a;

            default:
                androidx.room.m_2 cb3 = (androidx.room.m_2) host.dataSource;
                BackAction back2 = BackAction.INSTANCE;
                cb3.invoke(back2);
                return b0_2.a;
        }
    }
}
