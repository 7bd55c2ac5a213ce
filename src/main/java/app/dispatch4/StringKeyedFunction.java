/*
 * Carries a key and a payload string with a ViewModelFactory2 and routes invoke to one of ten
 * static entry operations, chosen by mode. Modes 0 to 5 cast the argument to TaskContinuation and
 * pass the owner first. Mode 6 and above, and any negative value, cast it to
 * StateStore.UpdateBuilder and pass the key first. The three-argument constructor exists for the
 * common mode-6 case.
 */
package app.dispatch4;

import app.store2.StateStore;

import functions.SuspendFunction2;

public final class StringKeyedFunction implements SuspendFunction2 {
    public final int mode;
    public final String key;
    public final String payload;
    public final ViewModelFactory2 owner;

    /**
     * Fixes mode at 6, so invoke always calls applyEntryUpdate with a StateStore.UpdateBuilder.
     * The parameter order here is key, owner, payload, which differs from the four-argument
     * constructor below; swapping the strings silently exchanges key and payload.
     */
    public StringKeyedFunction(String str, ViewModelFactory2 viewModelFactory2, String str2) {
        this.mode = 6;
        this.key = str;
        this.owner = viewModelFactory2;
        this.payload = str2;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return ViewModelFactory2.handleEntryTask(this.owner, this.key, this.payload, (TaskContinuation) obj);
            case 1:
                return ViewModelFactory2.processEntryTask(this.owner, this.key, this.payload, (TaskContinuation) obj);
            case 2:
                return ViewModelFactory2.storeEntryTask(this.owner, this.key, this.payload, (TaskContinuation) obj);
            case 3:
                return ViewModelFactory2.putEntryTask(this.owner, this.key, this.payload, (TaskContinuation) obj);
            case 4:
                return ViewModelFactory2.writeEntryTask(this.owner, this.key, this.payload, (TaskContinuation) obj);
            case 5:
                return ViewModelFactory2.applyEntryTask(this.owner, this.key, this.payload, (TaskContinuation) obj);
            case 6:
                return ViewModelFactory2.applyEntryUpdate(this.key, this.owner, this.payload, (StateStore.UpdateBuilder) obj);
            case 7:
                return ViewModelFactory2.buildEntryUpdate(this.key, this.owner, this.payload, (StateStore.UpdateBuilder) obj);
            case 8:
                return ViewModelFactory2.fillEntryUpdate(this.key, this.owner, this.payload, (StateStore.UpdateBuilder) obj);
            // Mode 9 and every value outside 0 to 8 land here and call writeEntryUpdate.
            default:
                return ViewModelFactory2.writeEntryUpdate(this.key, this.owner, this.payload, (StateStore.UpdateBuilder) obj);
        }
    }

    /**
     * Takes any mode. For example, mode 2 sends invoke to storeEntryTask and expects a
     * TaskContinuation argument.
     */
    public StringKeyedFunction(ViewModelFactory2 viewModelFactory2, String str, String str2, int i) {
        this.mode = i;
        this.owner = viewModelFactory2;
        this.key = str;
        this.payload = str2;
    }
}
