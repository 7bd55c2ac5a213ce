/*
 * A Flow that forwards each collection to an upstream flow, wrapping the downstream collector in a
 * MappingCollector together with the CacheStore transform, so values reach the collector only
 * through that wrapper.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappingFlow implements Flow {
    public final Flow upstream;
    public final CacheStore transform;

    public MappingFlow(Flow upstream, CacheStore transform) {
        super();
        this.upstream = upstream;
        this.transform = transform;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = upstream.collect(new MappingCollector(collector, transform), continuation);
        // If upstream suspended, the COROUTINE_SUSPENDED marker must be returned unchanged so the
        // caller waits to be resumed; otherwise collection has finished and Unit is the result.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
