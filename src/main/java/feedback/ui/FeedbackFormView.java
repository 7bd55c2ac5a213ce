package feedback.ui;

import android.view.View;

import feedback.shared.sdk.api.network.entities.Campaign;

/**
 * The host of one campaign's form (PopupFormDialog shows it in a dialog): the activity it shows over
 * ({@link #hostProvider}), the campaign, the theme and the copyright line, whether the form is on
 * screen ({@link #visible}) and the overlay view that dims the activity. The subclass decides how the
 * form shows and hides on the four hooks. Written from its callers' members (PopupFormDialog, ClickAction,
 * ScreenPair). The form body (bindViews, viewBindings, addSection) stands in FeedbackScreen (out of the
 * build), the first-commit version of this class; page navigation (close, openPage) exists nowhere.
 */
public abstract class FeedbackFormView {
    public final WeakActivityRef hostProvider;
    public final Campaign campaign;
    public final ThemeProvider theme;
    public final CopyrightHolder copyright;
    public boolean visible;
    public View overlayLayout;

    public FeedbackFormView(WeakActivityRef hostProvider, Campaign campaign, ThemeProvider theme, CopyrightHolder copyright) {
        this.hostProvider = hostProvider;
        this.campaign = campaign;
        this.theme = theme;
        this.copyright = copyright;
    }

    public abstract void onCreate();

    public abstract void onResume();

    public abstract void onDismiss();

    public abstract void onClose();
}
