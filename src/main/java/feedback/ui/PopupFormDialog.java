/*
 * Shows the feedback form inside a full-screen popup dialog tied to a weakly held activity.
 * onDismiss builds the dialog, once: it inflates the popup box, gives the card the theme
 * background and the form border radius on all corners, puts the bound form root inside it and
 * sets up the window. It then starts a screenshot capture for the backdrop and sets the cancel
 * listener and system-bar appearance, but does not show the dialog. onClose shows the dialog and
 * onResume hides it, with the visible flag recording that a hide happened. onCreate cancels or
 * dismisses a dialog that is showing, depending on the state of the activity.
 */
package feedback.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

import feedback.shared.sdk.api.network.entities.Campaign;

import views.ViewFinder;
import app.view.ViewUtils;
import app.ui.lambda.ComposeCallbackLambda;
import render.CancelListener;
import ui.binding.MultiLayoutBinding;
import ru.ixrenia.pub.sdk.UxFbColor;
import ru.ixrenia.pub.sdk.UxFbDimen;
import ru.ixrenia.sdk.R;

public final class PopupFormDialog extends FeedbackFormView {
    public final FormHost host;
    /**
     * Source of the popup blackout blur value read while the dialog is being built.
     */
    public final PlatformResolver settings;
    /**
     * Null until onDismiss builds it. That null check is what stops a second dialog from being
     * built.
     */
    public ClickableLambda dialog;

    public PopupFormDialog(FormHost flutterPlugin, WeakActivityRef activityRef, Campaign campaign, PlatformResolver settings, ThemeProvider themeProvider, CopyrightHolder copyright) {
        super(activityRef, campaign, themeProvider, copyright);
        flutterPlugin.getClass();
        activityRef.getClass();
        campaign.getClass();
        settings.getClass();
        themeProvider.getClass();
        copyright.getClass();
        this.host = flutterPlugin;
        this.settings = settings;
    }

    @Override  // feedback.ui.FeedbackFormView
    public final void onCreate() {
        ClickableLambda currentDialog;
        WeakActivityRef activityRef = this.hostProvider;
        Dialog dialog = this.dialog;
        // Does nothing unless a dialog exists and reports that it is showing.
        if(dialog != null && dialog.isShowing()) {
            try {
                Activity hostActivity = activityRef.getActivity();
                // The activity may have been collected, so each check treats a null activity as
                // still alive.
                if(hostActivity == null || !hostActivity.isFinishing()) {
                    Activity activity = activityRef.getActivity();
                    // A live, not-destroyed activity gets cancel(), which also fires the cancel
                    // listener. A destroyed one gets dismiss(), which skips that listener.
                    if(activity == null || !activity.isDestroyed()) {
                        currentDialog = this.dialog;
                        if(currentDialog != null) {
                            currentDialog.cancel();
                        }
                    }
                    else {
                        currentDialog = this.dialog;
                        if(currentDialog != null) {
                            currentDialog.dismiss();
                        }
                    }
                }
                else {
                    // A finishing activity also goes through cancel(), so the cancel listener
                    // runs.
                    currentDialog = this.dialog;
                    if(currentDialog != null) {
                        currentDialog.cancel();
                    }
                }
            }
            catch(Exception exception) {
                // Errors are printed and not passed on, so a failed teardown does not crash the
                // caller.
                exception.printStackTrace();
            }
        }
    }

    @Override  // feedback.ui.FeedbackFormView
    public final void onResume() {
        Dialog dialog = this.dialog;
        // The flag is set only after hide() returns; if hide() throws, visible keeps its old
        // value.
        if(dialog != null && dialog.isShowing()) {
            try {
                Dialog shownDialog = this.dialog;
                if(shownDialog != null) {
                    shownDialog.hide();
                }
                // Tells onClose that this dialog was hidden by onResume and may be shown again.
                this.visible = true;
            }
            catch(Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override  // feedback.ui.FeedbackFormView
    public final void onDismiss() {
        Activity activity = this.hostProvider.getActivity();
        // Needs a live, non-finishing activity. It skips the build when a dialog already exists.
        if(activity != null && !activity.isFinishing() && this.dialog == null) {
            // Runs first so that viewBindings holds the form root before that root is added to the
            // card below.
            this.bindViews();
            View contentView = LayoutInflater.from(activity).inflate(R.layout.feedback_form_popup_box, null, false);
            int formView = R.id.feedbackForm;
            MaterialCardView viewWrapperView = (MaterialCardView)ViewFinder.find(contentView, formView);
            if(viewWrapperView != null) {
                FrameLayout root = (FrameLayout)contentView;
                ThemeProvider themeProvider = this.theme;
                UxFbColor bgColor = themeProvider.theme.getBgColor();
                bgColor.getClass();
                viewWrapperView.setCardBackgroundColor(bgColor.getIntValue());
                // The same form radius is applied to all four corners below.
                float borderRadius = ((UxFbDimen)themeProvider.formBorderRadius().value).getPxValue();
                ShapeAppearanceModel.Builder shapeBuilder = viewWrapperView.getShapeAppearanceModel().toBuilder();
                // All four corners share the one form border radius (corner family 0: rounded).
                shapeBuilder.setTopLeftCorner(new RoundedCornerTreatment());
                shapeBuilder.setTopLeftCornerSize(new AbsoluteCornerSize(borderRadius));
                shapeBuilder.setTopRightCorner(new RoundedCornerTreatment());
                shapeBuilder.setTopRightCornerSize(new AbsoluteCornerSize(borderRadius));
                shapeBuilder.setBottomRightCorner(new RoundedCornerTreatment());
                shapeBuilder.setBottomRightCornerSize(new AbsoluteCornerSize(borderRadius));
                shapeBuilder.setBottomLeftCorner(new RoundedCornerTreatment());
                shapeBuilder.setBottomLeftCornerSize(new AbsoluteCornerSize(borderRadius));
                viewWrapperView.setShapeAppearanceModel(shapeBuilder.build());
                MultiLayoutBinding bindings = this.viewBindings;
                viewWrapperView.addView((bindings == null ? null : ((LinearLayout)bindings.root)));
                // This root becomes the dialog's content view further down.
                this.overlayLayout = root;
                PlatformResolver platformResolver = this.settings;
                platformResolver.getClass();
                ClickableLambda dialog = new ClickableLambda(activity, R.style.FeedbackPopupDialogStyle);
                Window window = dialog.getWindow();
                if(window != null) {
                    // The window fills the screen both ways.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setGravity(Gravity.CENTER_VERTICAL);
                    try {
                        // The blur amount is read from the settings, and the captured screenshot
                        // is passed to ScreenshotSaveFunction together with a callback that holds
                        // the activity, this form and the window.
                        int popupUiBlackoutBlur = platformResolver.settings.getPopupUiBlackoutBlur();
                        ComposeCallbackLambda cb = new ComposeCallbackLambda(activity, this, window, 8);
                        ViewUtils.captureScreenshot(activity, new ScreenshotSaveFunction(popupUiBlackoutBlur, activity, cb));
                    }
                    catch(Exception ignored) {
                        // The blurred backdrop is best-effort.
                    }
                }

                // Touching outside the card does not cancel the dialog. Other cancellations still
                // reach the cancel listener set next.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnCancelListener(new CancelListener(this, 1));
                View overlayView = this.overlayLayout;
                if(overlayView != null) {
                    dialog.setContentView(overlayView);
                }

                Window dialogWindow = dialog.getWindow();
                if(dialogWindow != null) {
                    ViewUtils.setLightNavigationBar(dialogWindow, themeProvider.theme.getLightNavigationBar());
                    ViewUtils.setLightStatusBar(dialogWindow, themeProvider.theme.getLightNavigationBar());
                }

                // Stored only once building has finished. On the missing-view path below the field
                // stays null, so a later call tries again.
                this.dialog = dialog;
                return;
            }

            // Reached only when the popup layout has no card view with the form ID.
            ComponentAdapter.throwNullPointer("Missing required view with ID: " + contentView.getResources().getResourceName(formView));
        }
    }

    @Override  // feedback.ui.FeedbackFormView
    public final void onClose() {
        Activity currentActivity;
        Dialog dialog = this.dialog;
        // Returns early when the dialog reports it is showing and was not hidden by onResume, so
        // an already shown dialog is not shown again.
        if(dialog != null && dialog.isShowing() && !this.visible) {
            return;
        }

        Activity activity = this.hostProvider.getActivity();
        if(activity != null) {
            if(activity.isFinishing()) {
                currentActivity = null;
            }
            else {
                currentActivity = activity;
            }
            // The dialog is shown only while the activity is alive and not finishing.
            if(currentActivity != null && !currentActivity.isFinishing()) {
                try {
                    Dialog shownDialog = this.dialog;
                    if(shownDialog != null) {
                        shownDialog.show();
                    }
                    // Cleared only after show() succeeds; on an exception the flag keeps its
                    // value.
                    this.visible = false;
                }
                catch(Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }
}
