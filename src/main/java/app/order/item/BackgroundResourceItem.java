/*
 * Carries a resource id that ViewItemHolder.bind hands to View.setBackgroundResource as the row
 * background.
 */
package app.order.item;

import app.base.ResultUtils;

public final class BackgroundResourceItem extends ResultUtils {

    public final int resId;

    public BackgroundResourceItem(int resId) {
        super();
        this.resId = resId;
    }

}
