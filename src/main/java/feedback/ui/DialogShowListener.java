/*
 * Moves the owner's behavior to state 3 whenever the dialog is shown, including each later
 * re-show.
 */
package feedback.ui;

import android.content.DialogInterface;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final FeedbackBottomSheetDialog owner;

    public DialogShowListener(FeedbackBottomSheetDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        this.owner.getBehavior().setState(3);
    }
}
