package app.order.item;

import app.datastore.KeystoreCleaner;

/**
 * Background given as a resource id. ViewItemHolder passes it straight to setBackgroundResource.
 */
public final class BackgroundResourceItem extends KeystoreCleaner {

    public final int resId;

    public BackgroundResourceItem(int resId) {
        super(4);
        this.resId = resId;
    }

}
