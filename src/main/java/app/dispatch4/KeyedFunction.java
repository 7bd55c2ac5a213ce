/*
 * Wraps a keyed call on a ViewModelFactory2 as a SuspendFunction2 so it can be passed around as a
 * value. The constructor captures the owner, a String key, a ParticipantSource and a mode. invoke
 * casts its argument to TaskContinuation and forwards all four to one of two static methods.
 */
package app.dispatch4;

import chat.ParticipantSource;

import functions.SuspendFunction2;

public final class KeyedFunction implements SuspendFunction2 {
    public final int mode;
    public final String key;
    public final ParticipantSource source;
    public final ViewModelFactory2 owner;

    public KeyedFunction(ViewModelFactory2 viewModelFactory2, String str, ParticipantSource participantSource, int i) {
        this.mode = i;
        this.owner = viewModelFactory2;
        this.key = str;
        this.source = participantSource;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj) {
        // Mode 0 selects handleKeyedTask; every other value, negatives included, falls through to
        // processKeyedTask.
        switch (this.mode) {
            case 0:
                return ViewModelFactory2.handleKeyedTask(this.owner, this.key, this.source, (TaskContinuation) obj);
            default:
                return ViewModelFactory2.processKeyedTask(this.owner, this.key, this.source, (TaskContinuation) obj);
        }
    }
}
