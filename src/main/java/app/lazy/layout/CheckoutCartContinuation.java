/*
 * Slot content holding one segment, built once in the constructor, that pairs the given suspend
 * listener with the producer under the int passed as the third argument; getSlots returns that
 * same Holder on every call.
 */
package app.lazy.layout;

import app.dispatch.Holder;
import functions.BiArgAction;
import functions.SuspendFunction2;
import intervals.SlotContent;

public final class CheckoutCartContinuation extends SlotContent {
    public final Holder slots;
    public final SuspendFunction2 listener;

    public CheckoutCartContinuation(BiArgAction producer, SuspendFunction2 scrollState, int scrollState2) {
        this.listener = scrollState;
        Holder builder = new Holder((byte) 0, 5);
        builder.appendSegment(scrollState2, new SegmentAction(scrollState, producer));
        this.slots = builder;
    }

    @Override
    public final Holder getSlots() {
        return slots;
    }
}
