package app.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import app.path.CatalogAdsEvent;

import ru.zenvenix.R$color;
import ru.zenvenix.R$id;
import ru.zenvenix.R$layout;

public final class PausableProgressView extends FrameLayout {
    public ProgressScaleAnimation animation;
    public ViewModelFactory2 callback;
    public final View frontProgress;
    public boolean imageLoaded;
    public final View maxProgress;
    public long duration = 4000;

    public PausableProgressView(Context context) {
        super(context, null, 0);
        LayoutInflater.from(context).inflate(R$layout.view_pausable_progress, this);
        View findViewById = findViewById(R$id.front_progress);
        this.frontProgress = findViewById;
        View findViewById2 = findViewById(R$id.max_progress);
        this.maxProgress = findViewById2;
    }

    /**
     * True shows the max bar with the active color; false hides it with GONE. In both cases any
     * running animation is cancelled with its listener detached first, and the callback is told
     * progress stopped.
     */
    public final void setActive(boolean z) {
        if (z) {
            this.maxProgress.setBackgroundResource(R$color.banner_progress_max_active);
        }
        this.maxProgress.setVisibility(z ? 0 : 8);
        ProgressScaleAnimation progressScaleAnimation = this.animation;
        if (progressScaleAnimation != null) {
            progressScaleAnimation.setAnimationListener((Animation.AnimationListener) null);
            progressScaleAnimation.cancel();
        }
        ViewModelFactory2 viewModelFactory2 = this.callback;
        // The callback must actually be a CatalogAdsEvent, or this cast throws.
        if (viewModelFactory2 != null) {
            ((CatalogAdsEvent) viewModelFactory2).onProgressStopped();
        }
    }

    public final void setCallback(ViewModelFactory2 viewModelFactory2) {
        this.callback = viewModelFactory2;
    }

    public final void setDuration(long j) {
        this.duration = j;
    }

    public final void setImageLoaded(boolean z) {
        this.imageLoaded = z;
    }
}
