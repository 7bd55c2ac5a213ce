/*
 * Drives a five-star rating row. The constructor maps keys 0 to 4 to the five star views, prepares
 * three lazily created icons and starts with no star chosen (-1). It then draws the icons and
 * gives every star the shared click handler plus its key as tag. updateIcons repaints all stars
 * from selected and selectedIndex, so it has to run again after either one changes.
 */
package feedback.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.clicks.ClickHandler;

import feedback.shared.sdk.api.network.entities.Field;

import java.util.Iterator;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class RatingController {
    /**
     * Parsed once at class load and shared by all instances.
     */
    public static final int highlightColor = Color.parseColor("#FECA00");
    public final ThemeProvider callback;
    public final Context context;
    public Job job;
    public final ClickHandler clickListener;
    public final ActionCallback binding;
    public final Lazy partialIcon;
    public final Lazy defaultIcon;
    public final CoroutineScope scope;
    /**
     * Kotlin's mapOf keeps insertion order, so iterating its values visits star1 through star5 in
     * key order. updateIcons relies on this to match each position to its index.
     */
    public final Object iconViews;
    public boolean selected;
    public int selectedIndex;
    public final Lazy selectedIcon;

    public RatingController(StarsLayoutBinding starsLayoutBinding, ThemeProvider feedbackConfig, Field field, Context context, ActionCallback actionCallback, CoroutineScope coroutineScope) {
        this.callback = feedbackConfig;
        this.context = context;
        this.binding = actionCallback;
        this.scope = coroutineScope;
        this.iconViews = MapsKt.mapOf(new Pair[]{new Pair(0, starsLayoutBinding.star1), new Pair(1, starsLayoutBinding.star2), new Pair(2, starsLayoutBinding.star3), new Pair(3, starsLayoutBinding.star4), new Pair(4, starsLayoutBinding.star5)});
        // Each icon is created on its first getValue, so an icon that is never shown is never
        // built.
        Lazy lazy = LazyKt.lazy(new RatingSupplier(this, 2));
        this.defaultIcon = lazy;
        this.selectedIcon = LazyKt.lazy(new RatingSupplier(this, 1));
        this.partialIcon = LazyKt.lazy(new RatingSupplier(this, 0));
        // -1 means no star is chosen, which updateIcons treats as every star drawn alike.
        this.selectedIndex = -1;
        this.clickListener = new ClickHandler(this, 9);
        // Draws the starting state before click listeners are attached, so the stars show icons
        // before any tap.
        updateIcons();
        Map map = (Map) this.iconViews;
        Iterator it = map.keySet().iterator();
        while (it.hasNext()) {
            int intValue = ((Number) it.next()).intValue();
            View imageView = (AppCompatImageView) map.get(Integer.valueOf(intValue));
            if (imageView != null) {
                // Each star stores its own key as tag, since all of them share one click handler.
                imageView.setTag(Integer.valueOf(intValue));
                imageView.setOnClickListener(this.clickListener);
            }
        }
    }

    /**
     * With no star chosen, every star gets the selected icon when selected is true and the default
     * icon otherwise. With a chosen star, stars up to and including selectedIndex get the partial
     * icon and the rest get the default. For example, with selectedIndex 2, stars 0, 1 and 2 show
     * the partial icon and stars 3 and 4 show the default.
     */
    public final void updateIcons() {
        int i = this.selectedIndex;
        Lazy lazy = this.defaultIcon;
        Object obj = this.iconViews;
        if (i == -1) {
            int index = 0;
            for (Object iconView : ((Map) obj).values()) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                AppCompatImageView appCompatImageView = (AppCompatImageView) iconView;
                if (this.selected) {
                    appCompatImageView.setImageDrawable((Drawable) this.selectedIcon.getValue());
                } else if (!this.selected) {
                    appCompatImageView.setImageDrawable((Drawable) lazy.getValue());
                }
                index = nextIndex;
            }
            return;
        }
        int index = 0;
        for (Object iconView : ((Map) obj).values()) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            AppCompatImageView starView = (AppCompatImageView) iconView;
            if (index <= this.selectedIndex) {
                starView.setImageDrawable((Drawable) this.partialIcon.getValue());
            } else {
                starView.setImageDrawable((Drawable) lazy.getValue());
            }
            index = nextIndex;
        }
    }
}
