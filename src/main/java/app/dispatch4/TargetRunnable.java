/*
 * Defers work on one ChatParticipant until the Runnable is run, binding the participant and its
 * ViewModelFactory2 at construction. run calls handleParticipant when mode is 0 and
 * processParticipant for every other mode, passing the owner and the participant each time.
 */
package app.dispatch4;

import chat.ChatParticipant;

public final class TargetRunnable implements Runnable {
    public final int mode;
    public final ChatParticipant item;
    public final ViewModelFactory2 owner;

    public TargetRunnable(ViewModelFactory2 viewModelFactory2, ChatParticipant chatParticipant, int i) {
        this.mode = i;
        this.owner = viewModelFactory2;
        this.item = chatParticipant;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                ViewModelFactory2.handleParticipant(this.owner, this.item);
                return;
            default:
                ViewModelFactory2.processParticipant(this.owner, this.item);
                return;
        }
    }
}
