package common;

import android.graphics.drawable.Drawable;

/**
 * One layer of app.core.LayerBuilder: the drawable and its four insets, which buildDrawable
 * hands to LayerDrawable.setLayerInset.
 */
public final class TintedDrawableItem {
    public final Drawable drawable;
    public int insetLeft;
    public int insetTop;
    public int insetRight;
    public int insetBottom;

    public TintedDrawableItem(Drawable drawable) {
        this.drawable = drawable;
    }
}
