package feedback.ui;

import android.app.Activity;
import android.app.Dialog;

/** The popup form's dialog (PopupFormDialog): a plain dialog over the host activity in the given theme. */
public final class ClickableLambda extends Dialog {
    public ClickableLambda(Activity activity, int themeResId) {
        super(activity, themeResId);
    }
}
