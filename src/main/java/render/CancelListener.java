package render;

import android.content.DialogInterface;

import feedback.ui.PopupFormDialog;
import feedback.ui.SheetDialogController;

/** A form dialog's cancel: kind 1 the popup form's, kind 2 the bottom-sheet form's; both tell the form's host. */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final Object target;
    public final int kind;

    public CancelListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        switch (kind) {
            case 1:
                ((PopupFormDialog) target).host.onCancel();
                break;
            default:
                ((SheetDialogController) target).host.onCancel();
                break;
        }
    }
}
