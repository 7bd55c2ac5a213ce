package feedback.ui;

import java.util.HashMap;

public final class CacheHolder {

    /**
     * A plain HashMap with no synchronization; threads sharing it need their own locking.
     */
    public final HashMap cache = new HashMap();

    public CacheHolder() {
    }
}
