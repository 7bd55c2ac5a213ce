package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/** The views of feedback_form_preview_screenshot_layout (the screenshot preview dialog). */
public final class FeedbackFormPreviewScreenshotLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout feedbackFormPreviewScreenshotInfoLayout;
    public final TextView feedbackFormPreviewScreenshotInfoTextView;
    public final ConstraintLayout feedbackFormPreviewScreenshotLayout;
    public final ViewPager2 feedbackFormPreviewScreenshotViewPager;
    public final int kind;

    public FeedbackFormPreviewScreenshotLayoutBinding(ConstraintLayout rootView, ConstraintLayout infoLayout, TextView infoTextView, ConstraintLayout layout, ViewPager2 viewPager, int kind) {
        this.rootView = rootView;
        this.feedbackFormPreviewScreenshotInfoLayout = infoLayout;
        this.feedbackFormPreviewScreenshotInfoTextView = infoTextView;
        this.feedbackFormPreviewScreenshotLayout = layout;
        this.feedbackFormPreviewScreenshotViewPager = viewPager;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
