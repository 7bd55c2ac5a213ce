package app.banner;

import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;

public final class ProgressScaleAnimation extends ScaleAnimation {
    public long pausedAt;
    public boolean paused;

    public ProgressScaleAnimation(float f, float f2, float f3, float f4, int i, float f5, int i2, float f6) {
        super(f, f2, f3, f4, i, f5, i2, f6);
    }

    @Override
    public final boolean getTransformation(long j, Transformation transformation, float f) {
        // The first paused frame records elapsed time. Later paused frames shift the start time so
        // elapsed time stays at that value and progress freezes.
        if (this.paused && this.pausedAt == 0) {
            this.pausedAt = j - getStartTime();
        }
        if (this.paused) {
            setStartTime(j - this.pausedAt);
        }
        return super.getTransformation(j, transformation, f);
    }
}
