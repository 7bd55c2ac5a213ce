/*
 * Turns a numeric kind into one fixed action object on each invoke call. It hands that object to
 * the host adapter's dataSource, treated as a Kotlin Function1.
 */
package app.catalog.model;

import app.cards.CardsAdapter;
import app.checkout2.BackAction;
import app.checkout2.CloseAction;
import app.checkout2.RetryAction;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Sends a fixed action to the host's dataSource, chosen by kind, and always returns Unit.INSTANCE.
 */
public final class EventAction implements Function0<Unit> {
    /**
     * Kinds 0 and 1 both send RetryAction, 2 sends CloseAction, and 3 or any other value sends
     * BackAction. For example, kind 7 falls to default and sends BackAction.INSTANCE.
     */
    public final int kind;
    public final CardsAdapter host;

    public EventAction(CardsAdapter host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 0:
                // dataSource is read and cast on every call, so a later replacement on the host is
                // picked up. A value that is not a Function1 fails here with a ClassCastException.
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) host.dataSource;
                RetryAction action = RetryAction.INSTANCE;
                callback.invoke(action);
                return Unit.INSTANCE;

            case 1:
                kotlin.jvm.functions.Function1 pageWatcher = (kotlin.jvm.functions.Function1) host.dataSource;
                RetryAction retry = RetryAction.INSTANCE;
                pageWatcher.invoke(retry);
                return Unit.INSTANCE;

            case 2:
                kotlin.jvm.functions.Function1 cb1 = (kotlin.jvm.functions.Function1) host.dataSource;
                CloseAction close = CloseAction.INSTANCE;
                cb1.invoke(close);
                return Unit.INSTANCE;

            case 3:
                kotlin.jvm.functions.Function1 cb2 = (kotlin.jvm.functions.Function1) host.dataSource;
                BackAction back = BackAction.INSTANCE;
                cb2.invoke(back);
                return Unit.INSTANCE;

            default:
                kotlin.jvm.functions.Function1 cb3 = (kotlin.jvm.functions.Function1) host.dataSource;
                BackAction back2 = BackAction.INSTANCE;
                cb3.invoke(back2);
                return Unit.INSTANCE;
        }
    }
}
