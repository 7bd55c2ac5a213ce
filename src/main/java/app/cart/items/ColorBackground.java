/*
 * Background choice holding a color resource id, which BaseCartViewHolder resolves with
 * ContextCompat.getColor.
 */
package app.cart.items;

import app.base.ResultUtils;

public final class ColorBackground extends ResultUtils {
    public final int color;

    public ColorBackground(int color) {
        super();
        this.color = color;
    }
}
