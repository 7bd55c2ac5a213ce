/*
 * Adapts a Function1 into a FlowCollector. Each emitted value is cast to ELKEvents and passed to
 * onEvent, and Unit is returned without suspending.
 */
package org.koin.generated.DefaultKy;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import sid.sdk.elk.utils.events.ELKEvents;

public final class EventCollector implements FlowCollector {
    public final kotlin.jvm.functions.Function1 onEvent;

    public EventCollector(kotlin.jvm.functions.Function1 onEvent) {
        this.onEvent = onEvent;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A value that is not an ELKEvents throws ClassCastException before onEvent runs.
        ELKEvents events = (ELKEvents) value;
        this.onEvent.invoke(events);
        return kotlin.Unit.INSTANCE;
    }
}
