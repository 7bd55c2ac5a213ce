/*
 * Wraps an upstream flow so that collecting it passes every value through a MappingCollector built
 * from the mapper and the downstream collector.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowWrapper implements kotlinx.coroutines.flow.Flow {
    public final Flow upstream;
    public final BatchEventQueue mapper;

    public FlowWrapper(Flow upstream, BatchEventQueue mapper) {
        this.upstream = upstream;
        this.mapper = mapper;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object result = null;
        result = upstream.collect(new MappingCollector(collector, mapper), continuation);
        // The suspension marker is returned unchanged so the caller suspends; otherwise collection
        // has finished and Unit is returned.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
