/*
 * Positions an onboarding step view inside its FrameLayout parent relative to a highlighted
 * rectangle. It runs as a Runnable, so the step's measured height is read when it runs rather than
 * at construction. Each run replaces the view's layout params with new full-width ones, inset by
 * the margin on both sides.
 */
package onboarding2;

import android.graphics.Rect;
import android.widget.FrameLayout;

import app.onboarding.TooltipPlacement;

import logging.Logger;

public final class LayoutPositioner implements Runnable {
    public final OnboardingStepView target;
    public final int margin;
    public final TooltipPlacement position;
    public final Rect anchorRect;
    public final int offset;

    public LayoutPositioner(
            OnboardingStepView onboardingStepView,
            int margin,
            TooltipPlacement tooltipPlacement,
            Rect rect,
            int offset) {
        this.target = onboardingStepView;
        this.margin = margin;
        this.position = tooltipPlacement;
        this.anchorRect = rect;
        this.offset = offset;
    }

    @Override
    public void run() {
        OnboardingStepView target = this.target;
        int measuredHeight = target.getMeasuredHeight();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        int margin = this.margin;
        layoutParams.setMarginStart(margin);
        layoutParams.setMarginEnd(margin);

        Rect rect = this.anchorRect;
        int offset = this.offset;

        // Places the step above the anchor, below it, or centered in the parent.
        switch (this.position.ordinal()) {
            case 0:
                // Above the anchor: with anchor top 500, step height 200 and offset 16, the top
                // margin is 284, so the step's bottom sits 16 px above the anchor.
                layoutParams.topMargin = rect.top - measuredHeight - offset;
                break;
            case 1:
                layoutParams.topMargin = rect.bottom + offset;
                break;
            case 2:
                // 17 is Gravity.CENTER; no top margin is set in this case.
                layoutParams.gravity = 17;
                break;
            default:
                // An unknown placement returns before setLayoutParams, leaving the view's existing
                // params in place.
                Logger.logUnexpected();
                return;
        }

        target.setLayoutParams(layoutParams);
    }
}
