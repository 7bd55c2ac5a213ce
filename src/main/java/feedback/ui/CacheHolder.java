package feedback.ui;

import java.util.HashMap;

public final class CacheHolder {

    /**
     * The user's properties (the SDK's properties) by key, which a URL transition of the page flow
     * sends. A plain HashMap with no synchronization; threads sharing it need their own locking.
     */
    public final HashMap<String, String> params = new HashMap<>();

    public CacheHolder() {
    }
}
