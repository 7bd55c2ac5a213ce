/*
 * Adapts a float delta in one of two ways, chosen by the constructor used. Kind 0 forwards consume
 * to a wrapped DeltaConsumer. Kind 1 runs the value through a DeltaState's transform and records
 * the sign of the result in the state's two flags.
 */
package app.lazy.layout;

import app.callbacks2.ShowListener;
import functions.SuspendFunction2;
import state.DeltaState;
import timer.DeltaConsumer;

public final class ValueAdapter implements DeltaConsumer {
    public final int kind;
    public final Object source;

    public ValueAdapter(DeltaConsumer delegate, DateItem dateItem) {
        this.kind = 0;
        this.source = delegate;
    }

    @Override
    public final float consume(float velocity) {
        // A NaN input returns 0 and leaves both flags as they were; otherwise a result of 0 clears
        // both flags, and e.g. -2.5 sets isNegative and clears isPositive.
        if (kind != 0) {
            DeltaState k2 = (DeltaState) this.source;
            if (Float.isNaN(velocity)) {
                return 0.0f;
            }
            float floatValue = ((Number) ((SuspendFunction2) k2.transform).invoke(Float.valueOf(velocity))).floatValue();
            ((ShowListener) k2.isPositive).setValue(floatValue > 0.0f);
            ((ShowListener) k2.isNegative).setValue(floatValue < 0.0f);
            return floatValue;
        }
        return ((DeltaConsumer) this.source).consume(velocity);
    }

    public ValueAdapter(DeltaState animatable) {
        this.kind = 1;
        this.source = animatable;
    }
}
