/*
 * Packs five static ViewModelFactory2 operations into one SuspendFunction2 class, choosing among
 * them by an int mode captured with the owner. invoke casts its single argument to the type the
 * chosen method expects: TaskContinuation for modes 0 to 2, and StateStore.UpdateBuilder for mode
 * 3 and any other value.
 */
package app.dispatch4;

import app.store2.StateStore;

import functions.SuspendFunction2;

public final class ModeFunction implements SuspendFunction2 {
    public final int mode;
    public final ViewModelFactory2 owner;

    public ModeFunction(ViewModelFactory2 viewModelFactory2, int i) {
        this.mode = i;
        this.owner = viewModelFactory2;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj) {
        // If the mode and the argument don't match, such as mode 3 receiving a TaskContinuation,
        // the cast throws ClassCastException before any method is called.
        switch (this.mode) {
            case 0:
                return ViewModelFactory2.handleTask(this.owner, (TaskContinuation) obj);
            case 1:
                return ViewModelFactory2.processTask(this.owner, (TaskContinuation) obj);
            case 2:
                return ViewModelFactory2.completeTask(this.owner, (TaskContinuation) obj);
            case 3:
                return ViewModelFactory2.applyUpdate(this.owner, (StateStore.UpdateBuilder) obj);
            default:
                return ViewModelFactory2.buildUpdate(this.owner, (StateStore.UpdateBuilder) obj);
        }
    }
}
