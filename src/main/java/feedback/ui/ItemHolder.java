package feedback.ui;

import android.app.Activity;

/**
 * The feedback SDK's holder that ScreenFactory (kinds other than 0) builds over the form's activity and theme;
 * ScreenPair pairs it with a form view.
 */
public final class ItemHolder {
    public final Activity activity;
    public final ThemeProvider theme;

    public ItemHolder(Activity activity, ThemeProvider theme) {
        this.activity = activity;
        this.theme = theme;
    }
}
