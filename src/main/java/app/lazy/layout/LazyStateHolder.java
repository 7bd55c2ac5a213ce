/*
 * Groups the state for a lazy layout: the layout item, plus an index holder, an offset holder and
 * an index range seeded from the constructor's index and offset. pendingValue and isDragging start
 * as null and false.
 */
package app.lazy.layout;

import app.callbacks2.NpsWrapper;
import app.callbacks2.WebViewConfigurator;
import intervals.IndexRangeState;

public final class LazyStateHolder {
    public final DateItem layoutState;
    public final NpsWrapper selectedIndex;
    public final WebViewConfigurator offsetState;
    public final IndexRangeState lazyIndex;
    public Object pendingValue;
    public boolean isDragging;

    /**
     * The same index seeds both selectedIndex and lazyIndex, so the two agree at construction.
     */
    public LazyStateHolder(int index, float offset, DateItem layoutState) {
        this.layoutState = layoutState;
        this.selectedIndex = new NpsWrapper(index);
        this.offsetState = new WebViewConfigurator(offset);
        this.lazyIndex = new IndexRangeState(index);
    }
}
