/*
 * Lazy content whose intervals live in one IntervalList. The constructor runs the given builder on
 * this instance before returning, and getIntervals exposes that same list.
 */
package app.lazylayout;

import app.dispatch.IntervalList;

import app.serial.SuspendFunction2;

import lazycore.LazyContent;

public final class ItemContentBuilder extends LazyContent {
    public final IntervalList bundles = new IntervalList((byte) 0, 5);

    public ItemContentBuilder(SuspendFunction2 builder) {
        // Field initializers run before the constructor body, so bundles already exists when the
        // builder receives this.
        builder.invoke(this);
    }

    @Override // lazycore.LazyContent
    public final IntervalList getIntervals() {
        return this.bundles;
    }
}
