/*
 * A MeasureResult with nothing in it: both content paddings are 0, extras is the shared empty map
 * and prefetch does nothing. LazyLayoutDefaults uses it when building its default layout state.
 */
package app.lazylayout;

import java.util.Map;

import measure.MeasureResult;

import app.collections2.EmptyMap;

public final class EmptyLazyLayoutInfo implements MeasureResult {
    @Override // measure.MeasureResult
    public final int getAfterContentPadding() {
        return 0;
    }

    @Override // measure.MeasureResult
    public final int getBeforeContentPadding() {
        return 0;
    }

    @Override // measure.MeasureResult
    public final Map getExtras() {
        return EmptyMap.INSTANCE;
    }

    @Override // measure.MeasureResult
    public final void prefetch() {
    }
}
