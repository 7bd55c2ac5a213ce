/*
 * Drives a RatingWidget's seek bar through a drag. Touch start turns on tracking and the highlight
 * styling. Each progress change restyles every rating item and records the value the user lands
 * on. Touch release reports that value and snaps the bar to the matching item. The listener keeps
 * no state of its own; it reads and writes the widget's tracking, snapping and currentValue
 * fields.
 */
package feedback.ui;

import android.widget.SeekBar;

import app.color.ColorMath;
import kotlin.collections.CollectionsKt;

import java.util.Iterator;

import ru.ixrenia.pub.sdk.UxFbColor;

public final class ProgressChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final RatingWidget slider;

    public ProgressChangeListener(RatingWidget ratingWidget) {
        this.slider = ratingWidget;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int position, boolean fromUser) {
        int index = 0;
        for (Object item : this.slider.ratingItems) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            RatingItemView ratingItemView = (RatingItemView) item;
            // updateStyle decides whether this item matches the progress. Only a user-driven match
            // updates currentValue, so code calling setProgress, such as the snap on release,
            // never changes the stored selection.
            if (ratingItemView.updateStyle(position, this.slider.tracking, this.slider.snapping) && fromUser) {
                this.slider.currentValue = Integer.valueOf(ratingItemView.value);
            }
            index = nextIndex;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        RatingWidget ratingWidget = this.slider;
        // snapping is cleared on every touch, while the highlight styling below is applied only on
        // the first touch, when tracking is still false.
        ratingWidget.snapping = false;
        if (!ratingWidget.tracking) {
            ratingWidget.tracking = true;
            ratingWidget.setThumbDrawable(ratingWidget.highlightDrawable);
            // 77 is about 30% opacity
            ratingWidget.setTrackTint(ColorMath.setAlphaComponent(((UxFbColor) ratingWidget.config.mainColor().value).getIntValue(), 77));
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        RatingItemView ratingItemView;
        // A null currentValue means no value has been recorded yet, and then nothing is reported.
        Integer num = this.slider.currentValue;
        if (num != null) {
            this.slider.selectionListener.selectValue(num.intValue());
        }
        // Finds the first item whose primaryRange contains the progress shifted by computeOffset.
        // The bar then jumps to that item's senaryRange value, or keeps its current progress when
        // no item matches.
        Iterator it = this.slider.ratingItems.iterator();
        while (true) {
            if (!it.hasNext()) {
                ratingItemView = null;
                break;
            }
            RatingItemView candidate = (RatingItemView) it.next();
            int progress = seekBar.getProgress();
            if (candidate.primaryRange.getValue().contains(candidate.computeOffset(progress) + progress)) {
                ratingItemView = candidate;
                break;
            }
        }
        seekBar.setProgress(ratingItemView != null ? ((Number) ratingItemView.senaryRange.getValue()).intValue() : seekBar.getProgress());
    }
}
