/*
 * One-shot layout listener that restores a previously chosen rating on a RatingWidget. After the
 * first layout pass it finds the item whose value equals position. It then highlights the thumb
 * and tints the track, moves the seek bar to that item's senaryRange progress, stores the value as
 * currentValue and reports it to the widget's selection listener.
 */
package feedback.ui;

import android.view.View;

import app.color.ColorMath;


import ru.ixrenia.pub.sdk.UxFbColor;

public final class InitialSeekListener implements View.OnLayoutChangeListener {
    public final RatingWidget owner;
    public final int position;

    public InitialSeekListener(RatingWidget ratingWidget, int position) {
        this.owner = ratingWidget;
        this.position = position;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Unregisters first so the restore runs for one layout only; otherwise later layouts would
        // keep resetting the bar to this position.
        v.removeOnLayoutChangeListener(this);
        for (RatingItemView ratingItemView : this.owner.ratingItems) {
            if (ratingItemView.value == this.position) {
                this.owner.setThumbDrawable(this.owner.highlightDrawable);
                // 77 is about 30% opacity
                this.owner.setTrackTint(ColorMath.setAlphaComponent(((UxFbColor) this.owner.config.mainColor().value).getIntValue(), 77));
                this.owner.getSeekBar().setProgress(((Number) ratingItemView.senaryRange.getValue()).intValue());
                this.owner.currentValue = Integer.valueOf(this.position);
                this.owner.selectionListener.selectValue(this.position);
            }
        }
    }
}
