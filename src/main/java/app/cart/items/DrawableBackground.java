/*
 * Background choice holding a drawable resource id, which BaseCartViewHolder applies with
 * setBackgroundResource.
 */
package app.cart.items;

import app.base.ResultUtils;

public final class DrawableBackground extends ResultUtils {

    public final int drawableRes;

    public DrawableBackground(int drawableRes) {

        super();
        this.drawableRes = drawableRes;
    }
}
