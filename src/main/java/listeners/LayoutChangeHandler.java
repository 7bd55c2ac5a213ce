package listeners;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewUtils;
import feedback.ui.RatingSliderController;

/**
 * Layout listener of kind 2: once the NPS slider's seek bar is laid out, its label row takes the bar's
 * width less the 48dp thumb, plus one tenth, and shows (RatingSliderController sizes it the same way
 * when the bar is already laid out).
 */
public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    public final Object target;
    public final int kind;

    public LayoutChangeHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (kind == 2) {
            // Runs once: the size change below lays the row out again.
            v.removeOnLayoutChangeListener(this);
            RatingSliderController controller = (RatingSliderController) target;
            View scaleLayout = (View) controller.binding.content.scrollContainer;
            ViewGroup.LayoutParams layoutParams = scaleLayout.getLayoutParams();
            if (layoutParams != null) {
                int width = controller.seekBar.getWidth() - ViewUtils.dpToPx(48);
                ((ConstraintLayout.LayoutParams) layoutParams).width = width + (width / 10);
                scaleLayout.setLayoutParams(layoutParams);
                scaleLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
