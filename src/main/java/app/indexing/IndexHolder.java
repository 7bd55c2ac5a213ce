/*
 * Analytics event holding a single immutable int index.
 */
package app.indexing;

import analytics.AnalyticsEvent;

public final class IndexHolder implements AnalyticsEvent {
    public final int index;

    public IndexHolder(int i) {
        this.index = i;
    }
}
