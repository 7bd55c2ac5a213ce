package app.banner;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.banners.BannerAction;
import app.banners.BannerEventHandler;

import ru.zenvenix.ui.utils.design_components.button.ButtonView;

public final class BannerHolder {
    public final BannerAction onRightClick;
    public final ButtonView button;
    public final Context context;
    public final LinearLayout container;
    public int currentIndex;
    /**
     * ImageLoadListener clears this flag when a load finishes, whether it succeeded or failed.
     */
    public boolean imageLoading;
    public final ImageView imageView;
    public final BannerEventHandler onLeftClick;

    public BannerHolder(Context context2, ImageView imageView2, ButtonView buttonView, BannerEventHandler bannerEventHandler, BannerAction bannerAction, LinearLayout linearLayout) {
        this.context = context2;
        this.imageView = imageView2;
        this.button = buttonView;
        this.onLeftClick = bannerEventHandler;
        this.onRightClick = bannerAction;
        this.container = linearLayout;
        // Starts at -1 until something assigns an index. PostAction passes whatever value is held
        // here to onLeftClick, including -1.
        this.currentIndex = -1;
    }
}
