/*
 * Holds an EventTracker as config and a DependencyB2 as state; a null for either throws
 * NullPointerException in the constructor.
 */
package org.koin.generated.DefaultKy;

public final class SpinnerPair {
    public final EventTracker config;
    public final DependencyB2 state;

    public SpinnerPair(EventTracker eventTracker, DependencyB2 dependencyB2) {
        eventTracker.getClass();
        dependencyB2.getClass();
        this.config = eventTracker;
        this.state = dependencyB2;
    }
}
