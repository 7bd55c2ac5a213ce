/*
 * Holds one banner's context, views and two callbacks, plus mutable state for the shown index and
 * whether an image is loading. ImageLoadListener clears imageLoading, and PostAction reads
 * currentIndex to pass it to the callback that takes an index; the other callback takes no
 * argument.
 */
package app.banner;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.zenvenix.ui.utils.design_components.button.ButtonView;

public final class BannerHolder {
    public final Function0 onRightClick;
    public final ButtonView button;
    public final Context context;
    public final LinearLayout container;
    public int currentIndex;
    public boolean imageLoading;
    public final ImageView imageView;
    public final Function1 onLeftClick;

    public BannerHolder(Context context2, ImageView imageView2, ButtonView buttonView, Function1 bannerEventHandler, Function0 bannerAction, LinearLayout linearLayout) {
        this.context = context2;
        this.imageView = imageView2;
        this.button = buttonView;
        this.onLeftClick = bannerEventHandler;
        this.onRightClick = bannerAction;
        this.container = linearLayout;
        // Starts at -1, so no banner index counts as current until one is assigned.
        this.currentIndex = -1;
    }
}
