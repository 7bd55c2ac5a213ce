/*
 * Builds a Flow that, on collection, wraps the downstream collector in a ConvertingCollector
 * carrying the database object and transform. It then collects the upstream flow through that
 * wrapper, so every upstream value passes through ConvertingCollector before reaching the caller.
 */
package app.db.room;

import androidx.room.p0_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import flows.ConvertingCollector;

import functions.SuspendFunction2;

import common.Unit;

public final class ConvertingFlow implements Flow {
    public final Flow upstream;
    public final p0_2 roomDatabase;
    public final SuspendFunction2 transform;

    public ConvertingFlow(Flow up, p0_2 roomDatabase, SuspendFunction2 transform) {
        this.upstream = up;
        this.roomDatabase = roomDatabase;
        this.transform = transform;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // A fresh wrapper is made on each collect, so separate collections never share collector
        // state.
        ConvertingCollector converting = new ConvertingCollector(collector, this.roomDatabase, this.transform);
        Object result = this.upstream.collect(converting, continuation);
        // Returning the suspension marker unchanged lets the coroutine machinery resume later;
        // otherwise collection has finished and Unit is the result.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return result;
        return Unit.INSTANCE;
    }
}
