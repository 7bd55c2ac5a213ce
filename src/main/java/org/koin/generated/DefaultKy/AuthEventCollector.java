/*
 * Flow collector that casts each emitted value to AuthEvents and passes it to the stored action.
 * Each emit returns Unit.INSTANCE directly, and a value that is not an AuthEvents throws
 * ClassCastException.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;

import sid.sdk.auth.utils.events.AuthEvents;

public final class AuthEventCollector implements FlowCollector {
    public final Function1<AuthEvents, Unit> action;

    public AuthEventCollector(Function1<AuthEvents, Unit> action) {
        this.action = action;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        AuthEvents authEvents = (AuthEvents) value;
        action.invoke(authEvents);
        return Unit.INSTANCE;
    }
}
