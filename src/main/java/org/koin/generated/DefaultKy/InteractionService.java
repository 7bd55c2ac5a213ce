/*
 * Groups an EventTracker, a DependencyB2 and a StateHolder. The constructor rejects any null
 * argument through getClass() before storing them.
 */
package org.koin.generated.DefaultKy;

public final class InteractionService {
    public final EventTracker eventTracker;
    public final DependencyB2 dependencyB2;

    public final StateHolder stateHolder;

    public InteractionService(EventTracker eventTracker, DependencyB2 dependencyB2, StateHolder stateHolder) {
        eventTracker.getClass();
        dependencyB2.getClass();
        stateHolder.getClass();
        this.eventTracker = eventTracker;
        this.dependencyB2 = dependencyB2;
        this.stateHolder = stateHolder;
    }
}
