package feedback.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import feedback.shared.sdk.api.network.entities.Campaign;
import render.CancelListener;
import ru.ixrenia.pub.sdk.UxFbColor;

/**
 * Shows the form in a bottom sheet (FeedbackBottomSheetDialog) over the host activity; SlideCallback
 * dims the window behind it from a {@link #snapshot} of the activity. Hooks map as PopupFormDialog's:
 * onDismiss builds the dialog, onResume hides it, onClose shows it, onCreate closes it.
 */
public final class SheetDialogController extends FeedbackFormView {
    public final FormHost host;
    public final PlatformResolver resolver;
    public FeedbackBottomSheetDialog dialog;
    public Bitmap snapshot;

    public SheetDialogController(FormHost host, WeakActivityRef activityRef, Campaign campaign, PlatformResolver resolver, ThemeProvider themeProvider, CopyrightHolder copyright) {
        super(activityRef, campaign, themeProvider, copyright);
        this.host = host;
        this.resolver = resolver;
    }

    @Override
    public final void onCreate() {
        FeedbackBottomSheetDialog dialog = this.dialog;
        if (dialog != null && dialog.isShowing()) {
            Activity activity = hostProvider.getActivity();
            // Once the activity is destroyed, dismiss is used instead of cancel, so the cancel
            // listener does not run.
            if (activity == null || !activity.isDestroyed()) {
                dialog.cancel();
            } else {
                dialog.dismiss();
            }
        }
    }

    @Override
    public final void onResume() {
        FeedbackBottomSheetDialog dialog = this.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.hide();
            this.visible = true;
        }
    }

    @Override
    public final void onDismiss() {
        Activity activity = hostProvider.getActivity();
        if (activity != null && !activity.isFinishing() && this.dialog == null) {
            bindViews();
            if (viewBindings == null) return;
            View root = viewBindings.root;
            UxFbColor bgColor = theme.theme.getBgColor();
            root.setBackgroundColor(bgColor.getIntValue());
            FeedbackBottomSheetDialog dialog = new FeedbackBottomSheetDialog(activity, resolver);
            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnCancelListener(new CancelListener(this, 2));
            dialog.getBehavior().addBottomSheetCallback(new SlideCallback(hostProvider, this));
            this.overlayLayout = root;
            this.dialog = dialog;
        }
    }

    @Override
    public final void onClose() {
        FeedbackBottomSheetDialog dialog = this.dialog;
        if (dialog != null && dialog.isShowing() && !this.visible) {
            return;
        }
        Activity activity = hostProvider.getActivity();
        if (activity != null && !activity.isFinishing() && dialog != null) {
            dialog.show();
            this.visible = false;
        }
    }
}
