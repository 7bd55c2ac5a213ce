/*
 * Keeps a screenshot section in step with a list of screenshots. updateVisibility hides the
 * section when the list is empty, or otherwise shows a count hint. addScreenshot appends an entry,
 * refreshes that hint, then inflates and binds a row for it. The list, theme, views and callbacks
 * all arrive through the constructor. The list is changed in place, so whoever passed it in sees
 * each addition. Each row's card and close button carry the screenshot as their tag.
 */
package feedback.ui;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import java.util.List;

import ru.ixrenia.pub.sdk.UxFbColor;
import ru.ixrenia.sdk.R;
import views.ViewFinder;

public final class ScreenshotListController {

    public final List screenshots;

    public final ThemeProvider theme;

    public final ScreenshotSectionViews views;

    public final ScreenshotActions callbacks;

    public ScreenshotListController(List screenshots,
                                    ThemeProvider theme,
                                    ScreenshotSectionViews views, ScreenshotActions callbacks) {
        this.screenshots = screenshots;
        this.theme = theme;
        this.views = views;
        this.callbacks = callbacks;
    }

    public final void updateVisibility() {
        List screenshots = this.screenshots;
        ScreenshotSectionViews views = this.views;
        // An empty list hides the whole container and skips the text update, so the hint never
        // shows a count of 0.
        if (screenshots.isEmpty()) {
            views.container.setVisibility(View.GONE);
            return;
        }
        views.container.setVisibility(View.VISIBLE);
        // The hint is formatted with the list size and a fixed 3, both as strings; with two
        // screenshots the arguments are "2" and "3".
        views.countText.setText(views.root
                .getResources()
                .getString(R.string.feedback_screenshots_count_hint,
                        String.valueOf(screenshots.size()
                        ), String.valueOf(3)));
    }

    public final void addScreenshot(ImageRef screenshot) {
        // The screenshot is added before updateVisibility runs, so the hint already counts it.
        screenshots.add(screenshot);
        updateVisibility();
        ScreenshotSectionViews views = this.views;
        LayoutInflater inflater = LayoutInflater.from(views.root.getContext());
        ViewGroup listContainer = views.listContainer;
        // Inflated with attachToRoot false, so the row takes listContainer's layout params without
        // being attached; the next line attaches it.
        View screenshotListItem = inflater.inflate(R.layout.feedback_form_screenshot_list_item_layout, listContainer, false);
        listContainer.addView(screenshotListItem);
        // id of the view looked up last, reported if it is missing
        int missingId = R.id.feedbackFormScreenshotListItemCardView;
        // The lookups run in a fixed order, and each success moves missingId on to the next id, so
        // when the chain stops missingId names the first view that was not found.
        View screenshotListItemCardView = (MaterialCardView) ViewFinder.findChildViewById(screenshotListItem, missingId);
        if (screenshotListItemCardView != null) {
            missingId = R.id.feedbackFormScreenshotListItemCardViewLayout;
            if ((ConstraintLayout) ViewFinder.findChildViewById(screenshotListItem, missingId) != null) {
                missingId = R.id.feedbackFormScreenshotListItemCloseButton;
                View screenshotListItemCloseButton = (FrameLayout) ViewFinder.findChildViewById(screenshotListItem, missingId);
                if (screenshotListItemCloseButton != null) {
                    missingId = R.id.feedbackFormScreenshotListItemCloseButtonIcon;
                    ImageView screenshotListItemCloseButtonIcon = (AppCompatImageView) ViewFinder.findChildViewById(screenshotListItem, missingId);
                    if (screenshotListItemCloseButtonIcon != null) {
                        missingId = R.id.feedbackFormScreenshotListItemImageView;
                        AppCompatImageView screenshotListItemImageView = (AppCompatImageView) ViewFinder.findChildViewById(screenshotListItem, missingId);
                        if (screenshotListItemImageView != null) {
                            ConstraintLayout layout = (ConstraintLayout) screenshotListItem;

                            ThemeProvider theme = this.theme;
                            UxFbColor btnBgColor = theme.theme.getBtnBgColor();
                            screenshotListItemCloseButton.setBackgroundTintList
                                    (ColorStateList.valueOf(btnBgColor.getIntValue()));
                            // Both clickable views are tagged with the same screenshot object, and
                            // each gets its own ScreenshotClickListener instance: 0 for the close
                            // button and 1 for the card.
                            screenshotListItemCloseButton.setTag(screenshot);
                            screenshotListItemCloseButton.setOnClickListener
                                    (new ScreenshotClickListener(this, 0));

                            UxFbColor btnTextColor = theme.theme.getBtnTextColor();
                            screenshotListItemCloseButtonIcon.setImageTintList(ColorStateList.valueOf(btnTextColor.getIntValue()));

                            screenshotListItemImageView.setImageBitmap(screenshot.bitmap);

                            screenshotListItemCardView.setTag(screenshot);
                            screenshotListItemCardView.setOnClickListener
                                    (new ScreenshotClickListener(this, 1));
                            // Returns only after every view is bound; any failed lookup falls
                            // through to the error below.
                            return;
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. By then the screenshot is already in the list
        // and the row is already in listContainer, and the message gives the resource name of the
        // missing id.
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(screenshotListItem.getResources().getResourceName(missingId)));
    }
}
