/*
 * Callback that reads a MutableValueState and returns something built from its current value,
 * picked by selector. Selector 0 wraps the stored builder in a new ItemContentBuilder. Selector 1
 * invokes the stored factory and returns its ItemProvider. Any other value returns the stored
 * List.
 */
package app.lazylayout;

import java.util.List;

import runtime.MutableValueState;

import runtime.ValueState;

import app.serial.Callback;

import app.serial.SuspendFunction2;

import lazycore.ItemProvider;

public final class LazyStateSupplier implements Callback {
    public final int $r8$classId;
    public final MutableValueState f$0;

    public LazyStateSupplier(MutableValueState mutableValueState, int i2) {
        this.$r8$classId = i2;
        this.f$0 = mutableValueState;
    }

    @Override // app.serial.Callback
    public final Object invoke() {
        int i2 = this.$r8$classId;
        MutableValueState mutableValueState = this.f$0;
        switch (i2) {
            case 0:
                // Each call builds a new ItemContentBuilder, so the builder function runs again
                // every time.
                return new ItemContentBuilder((SuspendFunction2) mutableValueState.getValue());
            case 1:
                return (ItemProvider) ((Callback) mutableValueState.getValue()).invoke();
            default:
                ValueState valueState = this.f$0;
                // f$0 is final, so this check matters only if the constructor got null; this
                // branch then returns null, whereas cases 0 and 1 would throw.
                if (valueState != null) {
                    return (List) valueState.getValue();
                }
                return null;
        }
    }
}
