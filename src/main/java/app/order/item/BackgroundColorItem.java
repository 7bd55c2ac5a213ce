/*
 * Carries a color resource id that ViewItemHolder.bind resolves with ContextCompat.getColor before
 * setting it as the background.
 */
package app.order.item;

import app.base.ResultUtils;

public final class BackgroundColorItem extends ResultUtils {

    public final int color;

    public BackgroundColorItem(int color) {
        super();
        this.color = color;
    }

}
