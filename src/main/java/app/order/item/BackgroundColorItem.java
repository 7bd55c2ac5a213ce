package app.order.item;

import app.datastore.KeystoreCleaner;

/**
 * Background given as a color value. ViewItemHolder does not apply it directly but converts it
 * with the view's context first.
 */
public final class BackgroundColorItem extends KeystoreCleaner {

    public final int color;

    public BackgroundColorItem(int color) {
        super(4);
        this.color = color;
    }

}
