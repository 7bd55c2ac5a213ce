package feedback.ui;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import app.catalog.search.ClickAction;
import app.ui.clicks.ClickHandler;
import app.view.ViewUtils;
import feedback.shared.sdk.api.network.entities.Campaign;
import feedback.shared.sdk.api.network.entities.CampaignType;
import feedback.shared.sdk.api.network.entities.Copyright;
import feedback.shared.sdk.api.network.entities.ImageSet;
import feedback.shared.sdk.api.network.entities.LoadImage;
import ru.ixrenia.pub.sdk.UxFbColor;
import ru.ixrenia.pub.sdk.UxFbDimen;
import ru.ixrenia.pub.sdk.UxFbFont;
import ru.ixrenia.sdk.R;
import ui.binding.MultiLayoutBinding;
import views.ViewFinder;

/**
 * The host of one campaign's form (PopupFormDialog shows it in a dialog): the activity it shows over
 * ({@link #hostProvider}), the campaign, the theme and the copyright line, whether the form is on
 * screen ({@link #visible}) and the overlay view that dims the activity. The subclass decides how the
 * form shows and hides on the four hooks. The form body (bindViews, viewBindings, addSection) is the
 * first commit's FeedbackScreen (out of the build as this class's copy).
 *
 * All UI work goes through hostProvider.getActivity(). When it returns null, every method here
 * does nothing.
 */
public abstract class FeedbackFormView {
    public final WeakActivityRef hostProvider;
    public final Campaign campaign;
    public final ThemeProvider theme;
    public final CopyrightHolder copyright;
    public final ClickHandler closeListener;
    public MultiLayoutBinding viewBindings;
    public boolean visible;
    public View overlayLayout;

    public FeedbackFormView(WeakActivityRef hostProvider, Campaign campaign, ThemeProvider theme, CopyrightHolder copyright) {
        this.hostProvider = hostProvider;
        this.campaign = campaign;
        this.theme = theme;
        this.copyright = copyright;
        // Created once and attached to the close button in bindViews.
        this.closeListener = new ClickHandler(this, 11);
    }

    public abstract void onCreate();

    public abstract void onResume();

    public abstract void onDismiss();

    public abstract void onClose();

    /** The close button's action (ClickHandler kind 11): the subclass's closing hook, onCreate. */
    public void close() {
        onCreate();
    }

    /**
     * Does nothing until bindViews has stored viewBindings. Sections appear in call order.
     */
    public final void addSection(FormFieldBase defaultInputView) {
        var activity = hostProvider.getActivity();
        if (activity != null) {
            var bindings = viewBindings;
            if (bindings != null) {
                ViewGroup feedbackFormContainer = (LinearLayout) bindings.icon;
                CampaignType type = campaign.getType();
                var layoutInflaterFrom = LayoutInflater.from(activity);
                layoutInflaterFrom.getClass();
                feedbackFormContainer.addView(defaultInputView.createLayout(type, layoutInflaterFrom));
            }
        }
    }

    public final void hideKeyboard() {
        var activity = hostProvider.getActivity();
        if (activity != null) {
            var inputMethodManager = ContextCompat.getSystemService(activity, InputMethodManager.class);
            if (inputMethodManager != null) {
                var currentFocus = activity.getCurrentFocus();
                // With no focused view a null token is passed.
                inputMethodManager.hideSoftInputFromWindow(currentFocus != null ? currentFocus.getWindowToken() : null, 0);
            }
        }
    }

    public final void bindViews() {
        var activity = hostProvider.getActivity();
        if (activity != null) {
            // Inflated with no parent and not attached, so the caller must add the root to a
            // window or container.
            var view = LayoutInflater.from(activity).inflate(R.layout.feedback_form_base_layout, (ViewGroup) null, false);
            var rootLayout = (LinearLayout) view;
            // id is set before each lookup, so the error below names the first view that is
            // missing.
            int id = R.id.feedbackFormContainer;
            var feedbackFormContainer = (LinearLayout) ViewFinder.find(view, id);
            if (feedbackFormContainer != null) {
                id = R.id.feedbackFormLayout;
                // This layout and the title layout are looked up only to confirm they exist.
                if ((LinearLayout) ViewFinder.find(view, id) != null) {
                    id = R.id.feedbackFormLogo;
                    var logo = (AppCompatImageView) ViewFinder.find(view, id);
                    if (logo != null) {
                        id = R.id.feedbackFormNestedScrollView;
                        var scrollView = (NestedScrollView) ViewFinder.find(view, id);
                        if (scrollView != null) {
                            id = R.id.feedbackFormTitleCloseButton;
                            View feedbackFormTitleCloseButton = (FrameLayout) ViewFinder.find(view, id);
                            if (feedbackFormTitleCloseButton != null) {
                                id = R.id.feedbackFormTitleCloseButtonIcon;
                                ImageView closeIcon = (AppCompatImageView) ViewFinder.find(view, id);
                                if (closeIcon != null) {
                                    id = R.id.feedbackFormTitleLayout;
                                    if ((ConstraintLayout) ViewFinder.find(view, id) != null) {
                                        id = R.id.feedbackFormTitleTextView;
                                        var titleView = (AppCompatTextView) ViewFinder.find(view, id);
                                        if (titleView != null) {
                                            id = R.id.feedbackPrivacyContainer;
                                            var feedbackPrivacyContainer = (FrameLayout) ViewFinder.find(view, id);
                                            if (feedbackPrivacyContainer != null) {
                                                var binding = new MultiLayoutBinding(rootLayout, feedbackFormContainer, scrollView, titleView, feedbackPrivacyContainer, 26);
                                                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ((UxFbDimen) theme.body2Font().getSize().value).getPxValue());
                                                titleView.setTypeface(((UxFbFont) theme.body2Font().value).wrap(titleView.getTypeface()));
                                                ViewUtils.setTextColorFromUxFbColor(titleView, theme.tertiaryTextColor());
                                                feedbackFormTitleCloseButton.setOnClickListener(closeListener);
                                                var colors = new int[2];
                                                // The first matching state wins, so pressed must
                                                // come before enabled.
                                                int[][] states = {{android.R.attr.state_pressed}, {android.R.attr.state_enabled}};
                                                colors[0] = ((UxFbColor) theme.activeControlBgColor().value).getIntValue();
                                                colors[1] = ((UxFbColor) theme.iconColor().value).getIntValue();
                                                closeIcon.setImageTintList(new ColorStateList(states, colors));
                                                Copyright copyright = this.copyright.copyright;
                                                if (copyright != null) {
                                                    // A hidden logo uses INVISIBLE (4), not GONE, so it
                                                    // still takes its space.
                                                    logo.setVisibility(copyright.isShow() ? View.VISIBLE : View.INVISIBLE);
                                                    if (copyright.isShow()) {
                                                        ImageSet image = copyright.getImage();
                                                        if (image != null) {
                                                            // Only the x3 image is used. A missing image or
                                                            // bitmap leaves the logo's current image.
                                                            LoadImage realImage = image.getX3();
                                                            if (realImage != null) {
                                                                Bitmap bitmap = realImage.getBitmap();
                                                                if (bitmap != null) {
                                                                    logo.setImageBitmap(bitmap);
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // The click handler is attached even when the logo
                                                    // is hidden. With no href, a built-in default
                                                    // address is used.
                                                    var href = copyright.getHref();
                                                    if (href == null) {
                                                        href = "https://survey-vendor.example/?utm_campaign=default&utm_medium=app";
                                                    }
                                                    logo.setOnClickListener(new ClickAction(5, this, href));
                                                }
                                                var uxFbColor = theme.theme.getInputBorderColor();
                                                uxFbColor.getClass();
                                                logo.setImageTintList(ColorStateList.valueOf(uxFbColor.getIntValue()));
                                                // viewBindings is assigned only after every required
                                                // view is found. On failure it keeps its previous
                                                // value.
                                                viewBindings = binding;
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returns null.
            ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }
}
