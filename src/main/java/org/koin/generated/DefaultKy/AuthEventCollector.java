package org.koin.generated.DefaultKy;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import sid.sdk.auth.utils.events.AuthEvents;

public final class AuthEventCollector implements FlowCollector {
    public final ck.l_2 action;

    public AuthEventCollector(ck.l_2 action) {
        this.action = action;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        AuthEvents authEvents = (AuthEvents) value;
        action.invoke(authEvents);
        return qj.b0_2.a;
    }
}
