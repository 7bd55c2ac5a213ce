package feedback.ui;

import android.app.Activity;
import android.app.Dialog;

import actions.DismissAction;

/**
 * A feedback SDK dialog over the form's activity that its buttons (ButtonClickListener) cancel; its
 * confirming button then runs {@link #onDismiss}, when set.
 */
public class CancellableDialog extends Dialog {
    public DismissAction onDismiss;

    public CancellableDialog(Activity activity, ThemeProvider theme) {
        super(activity);
    }
}
