/*
 * Runnable that rewrites the view model's ChatState with its second field set to false for kind 0
 * and to true for any other kind, leaving every other field as it was.
 */
package chat;

import androidx.lifecycle.i0_2;

public final class StateUpdater implements Runnable {
    public final ChatViewModel viewModel;
    public final int kind;

    public StateUpdater(ChatViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // Each mask keeps every field of the current state except the second one
        switch (this.kind) {
            case 0:
                i0_2 state = this.viewModel.state;
                ChatState current = (ChatState) state.e();
                // Mask 2045 is binary 11111111101, every bit up to 1024 set except 2; a null
                // current state is passed on as null.
                state.o(current != null ? ChatState.copy(current, null, false, null, null, null, null, null, null, null, null, 2045) : null);
                return;
            default:
                i0_2 state2 = this.viewModel.state;
                ChatState current2 = (ChatState) state2.e();
                state2.o(current2 != null ? ChatState.copy(current2, null, true, null, null, null, null, null, null, null, null, 2045) : null);
                return;
        }
    }
}
