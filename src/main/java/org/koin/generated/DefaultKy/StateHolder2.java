/*
 * Holds a single AnalyticsService reference, set once in the constructor.
 */
package org.koin.generated.DefaultKy;

public final class StateHolder2 {

    public final AnalyticsService data;

    public StateHolder2(AnalyticsService data) {
        this.data = data;
    }

}
