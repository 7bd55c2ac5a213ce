/*
 * Progress-bar view inflated from a layout holding a front bar and a max bar. setActive shows or
 * hides the max bar, stops any running ProgressScaleAnimation without notifying its listener, and
 * then runs the stored callback. duration and imageLoaded are settable fields that no code in this
 * view reads.
 */
package app.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;

import ru.zenvenix.R;

public final class PausableProgressView extends FrameLayout {
    public ProgressScaleAnimation progressAnimation;
    public Function0 callback;
    public final View frontProgress;
    public boolean imageLoaded;
    public final View maxProgress;
    public long duration = 4000;

    public PausableProgressView(Context context) {
        super(context, null, 0);
        LayoutInflater.from(context).inflate(R.layout.view_pausable_progress, this);
        this.frontProgress = findViewById(R.id.front_progress);
        this.maxProgress = findViewById(R.id.max_progress);
    }

    public final void setActive(boolean active) {
        if (active) {
            // The active colour is set only when active is true; a later false hides the bar but
            // leaves its colour as it was.
            this.maxProgress.setBackgroundResource(R.color.banner_progress_max_active);
        }
        this.maxProgress.setVisibility(active ? View.VISIBLE : View.GONE);
        ProgressScaleAnimation progressScaleAnimation = this.progressAnimation;
        if (progressScaleAnimation != null) {
            // The listener is detached before cancel because cancelling a started Animation
            // reports its end to the listener.
            progressScaleAnimation.setAnimationListener((Animation.AnimationListener) null);
            progressScaleAnimation.cancel();
        }
        Function0 function0 = this.callback;
        if (function0 != null) {
            // Runs after every setActive call, for both true and false, and only if a callback was
            // set.
            function0.invoke();
        }
    }

    public final void setCallback(Function0 function0) {
        this.callback = function0;
    }

    public final void setDuration(long j) {
        this.duration = j;
    }

    public final void setImageLoaded(boolean z) {
        this.imageLoaded = z;
    }
}
