package androidx.lifecycle;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import feedback.ui.ShapeParams;

/**
 * The feedback SDK's drawable builder (NpsWrapper's kind 14 is the same builder): fill in the
 * shape in {@link #b}, or hand a ready drawable in {@link #d}, then {@link #h()} builds it.
 */
public final class FeedbackDrawableBuilder {
    public final Object b = new ShapeParams();
    public Drawable d;

    /** Width and height, in pixels. */
    public final void n(int size) {
        ShapeParams params = (ShapeParams) b;
        params.width = size;
        params.height = size;
    }

    /** Radius of all four corners, in pixels. */
    public final void j(int radius) {
        ((ShapeParams) b).cornerRadius = radius;
    }

    public final Drawable h() {
        if (d != null) {
            return d;
        }
        ShapeParams params = (ShapeParams) b;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(params.shape);
        drawable.setColor(params.solidColor);
        if (params.strokeWidth > 0) {
            drawable.setStroke(params.strokeWidth, params.strokeColor);
        }
        if (params.topLeftRadius > 0 || params.topRightRadius > 0 || params.bottomRightRadius > 0 || params.bottomLeftRadius > 0) {
            drawable.setCornerRadii(new float[]{params.topLeftRadius, params.topLeftRadius, params.topRightRadius, params.topRightRadius,
                    params.bottomRightRadius, params.bottomRightRadius, params.bottomLeftRadius, params.bottomLeftRadius});
        } else {
            drawable.setCornerRadius(params.cornerRadius);
        }
        if (params.width > 0 || params.height > 0) {
            drawable.setSize(params.width, params.height);
        }
        return drawable;
    }
}
