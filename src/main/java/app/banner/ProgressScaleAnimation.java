/*
 * ScaleAnimation that freezes at its current progress for as long as paused is true.
 */
package app.banner;

import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;

public final class ProgressScaleAnimation extends ScaleAnimation {
    public long pausedAt;
    public boolean paused;

    public ProgressScaleAnimation(float fromX, float toX, float fromY, float toY, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
        super(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue);
    }

    @Override
    public final boolean getTransformation(long j, Transformation transformation, float f) {
        // On the first paused frame it records the time elapsed since start; pausedAt 0 means
        // nothing is recorded yet.
        if (this.paused && this.pausedAt == 0) {
            this.pausedAt = j - getStartTime();
        }
        if (this.paused) {
            // Each paused frame moves the start time so elapsed time stays at pausedAt, e.g.
            // paused 1500 ms in, start becomes now minus 1500.
            setStartTime(j - this.pausedAt);
        }
        return super.getTransformation(j, transformation, f);
    }
}
