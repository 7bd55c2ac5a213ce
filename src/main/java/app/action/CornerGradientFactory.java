/*
 * Builds solid-colour GradientDrawable backgrounds whose top corners, bottom corners, both or
 * neither are rounded by a given radius.
 */
package app.action;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public final class CornerGradientFactory {
    public final Context context;

    public CornerGradientFactory(Application application) {
        this.context = application;
    }

    // First four radii are the top corners, last four the bottom corners
    public static GradientDrawable createCornerBackground(boolean roundTop, boolean roundBottom, String color, float radius) {
        // Each corner takes an x and a y radius. For example, roundTop only with radius 8 gives
        // {8,8,8,8,0,0,0,0}, which rounds top-left and top-right and leaves the bottom corners
        // square.
        float[] radii;
        if (roundTop && roundBottom) {
            radii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        } else if (roundTop) {
            radii = new float[]{radius, radius, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f};
        } else if (roundBottom) {
            radii = new float[]{0.0f, 0.0f, 0.0f, 0.0f, radius, radius, radius, radius};
        } else {
            radii = new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for an unrecognised string.
        gradientDrawable.setColor(Color.parseColor(color));
        gradientDrawable.setCornerRadii(radii);
        return gradientDrawable;
    }
}
