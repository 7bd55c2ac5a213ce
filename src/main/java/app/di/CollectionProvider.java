/*
 * Builds one of four dispatch objects from a single upstream factory, with caseId choosing both
 * the cast applied to that factory and what is made of its value: a map for PushDispatcher or
 * PollScheduler, a set copied into a DispatchRegistry, or a fresh EventRegistry.
 */
package app.di;

import app.dispatch.DispatchUnit;
import app.events2.EventRegistry;
import app.polling.PollScheduler;
import app.registry.DispatchRegistry;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import push.PushDispatcher;

/**
 * Creates dependencies built from a map, a set or another provider, chosen by {@link #caseId}.
 */
public final class CollectionProvider implements dagger.internal.Factory {
    public final int caseId;
    public final dagger.internal.Factory provider;

    /**
     * The first argument is ignored, and the provider's concrete class must match the cast of the
     * chosen case.
     */
    public CollectionProvider(Object obj, dagger.internal.Factory provider, int i) {
        this.caseId = i;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int i = this.caseId;
        switch (i) {
            case 0:
                Map listenerMap = (Map) ((ii.f_2) this.provider).get();
                return new PushDispatcher(listenerMap);
            case 1:
                ((SdkServiceProvider) this.provider).get();
                return new EventRegistry();
            case 2:
                // Reads field a directly instead of calling get.
                Map pollSchedulerMap = (Map) ((ii.g_2) this.provider).a;
                return new PollScheduler(pollSchedulerMap);
            default:
                Set dispatchUnits = (Set) ((ii.h_2) this.provider).get();
                DispatchRegistry registry = new DispatchRegistry();
                Iterator it = dispatchUnits.iterator();
                while (it.hasNext()) {
                    DispatchUnit unit = (DispatchUnit) it.next();
                    registry.units.add(unit);
                }
                return registry;
        }
    }
}
